/*
 * Text switcher for a vertical scrolling notice line. Its two single-line TextViews come from
 * makeView. next() arms a 500 ms slide in which the new text enters from below and the old text
 * leaves upward.
 */
package com.cb.fenxiangjia.cb.review.AutoTextView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 竖直滚动的公告：next() 装上向上滑入/滑出的动画，随后的 setText() 换到下一条（TextSwitcher.setText 自己会切换视图）。
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Both animations are built once and reused for every switch.
     */
    private final Animation mInUp, mOutUp;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // Y offsets are fractions of the view's own height: 1 starts one full height below, and 0
        // ends in place.
        mInUp = slide(1f, 0f);
        // The outgoing text moves from its place to one height above.
        mOutUp = slide(0f, -1f);
    }

    private Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(14);
        return tv;
    }

    public void next() {
        // Compared by reference, so after the first call next() changes nothing and costs nothing.
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }
    }
}
