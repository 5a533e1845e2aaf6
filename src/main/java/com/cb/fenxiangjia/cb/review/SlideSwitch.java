/*
 * Toggle switch drawn by hand as a pill with a white knob: green with the knob at the right when
 * open, grey with it at the left when closed.
 */
package com.cb.fenxiangjia.cb.review;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换并通知 SlideListener；setState() 只改状态不通知。
 */
public class SlideSwitch extends View {

    public interface SlideListener {
        void open();

        void close();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean isOpen;
    private SlideListener mListener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needed so taps reach performClick, where the toggle happens.
        setClickable(true);
    }

    public void setState(boolean isOpen) {
        this.isOpen = isOpen;
        invalidate();
    }

    public void setSlideListener(SlideListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips first, so the listener is told about the new state.
        setState(!isOpen);
        if (mListener != null) {
            if (isOpen) {
                mListener.open();
            } else {
                mListener.close();
            }
        }
        // The superclass call still runs any plain OnClickListener and the click feedback.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50x28 dp; resolveSize lets an exact size from the layout win.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // A radius of half the height turns the ends into semicircles.
        float r = h / 2;
        mRect.set(0, 0, getWidth(), h);
        mPaint.setColor(isOpen ? Color.parseColor("#4ad89e") : Color.parseColor("#cccccc"));
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob centre sits one radius in from whichever end is active, and its radius is 3 px
        // smaller: at 84 px high, r is 42 and the knob radius is 39.
        canvas.drawCircle(isOpen ? getWidth() - r : r, r, r - 3, mPaint);
    }
}
