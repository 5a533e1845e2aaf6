/*
 * Swipe-to-refresh container that stops claiming a gesture once it turns out to be mainly
 * horizontal, so a horizontally scrolling child keeps it.
 */
package com.cb.fenxiangjia.cb.review;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 不拦截横向滑动的 SwipeRefreshLayout，里面的 ViewPager（轮播图）可以左右滑。
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX, mStartY;
    /**
     * Set once a gesture is judged horizontal, and cleared on the next down, up or cancel.
     */
    private boolean mIsVpDragger;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once horizontal, the rest of the gesture is never intercepted, even if it later
                // turns vertical.
                if (mIsVpDragger) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Horizontal means past the slop and wider than tall: dx 30 and dy 10 with an 8 px
                // slop go to the child, while dx 30 and dy 40 stay with refresh.
                if (dx > mTouchSlop && dx > dy) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
        }
        // Every other case falls back to the normal pull-to-refresh logic.
        return super.onInterceptTouchEvent(ev);
    }
}
