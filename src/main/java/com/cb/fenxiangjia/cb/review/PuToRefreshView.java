/*
 * Vertical layout that wraps one list child and adds a hidden tip above it and another below it.
 * Touches are watched in onInterceptTouchEvent. Once a move passes the touch slop downward while
 * the list is at its top, or upward while loading is on and the list is at its bottom, the gesture
 * is taken from the list. onTouchEvent then shows the matching tip. On release it calls the header
 * or footer listener if the pull exceeded PULL_DISTANCE, otherwise it hides the tips. A tip stays
 * visible until the owner calls onHeaderRefreshComplete or onFooterRefreshComplete.
 */
package com.cb.fenxiangjia.cb.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 包着一个列表的下拉刷新/上拉加载布局：列表在顶部时下拉、在底部时上拉超过 PULL_DISTANCE 松手即回调。
 */
public class PuToRefreshView extends LinearLayout {
    /**
     * Raw pixels, not dp, measured from the down point to the release point.
     */
    private static final int PULL_DISTANCE = 60;
    private static final int MODE_NONE = 0, MODE_HEADER = 1, MODE_FOOTER = 2;

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PuToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PuToRefreshView view);
    }

    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;
    private AbsListView mListView;
    private TextView mHeaderView, mFooterView;
    private final int mTouchSlop;
    private boolean isLoad = true;//上拉加载是否开启
    /**
     * Y of the last ACTION_DOWN; both pull direction and pull length are measured from it.
     */
    private float mDownY;
    /**
     * Which tip the current gesture drives; reset on every down, up and cancel.
     */
    private int mMode = MODE_NONE;

    public PuToRefreshView(Context context) {
        this(context, null);
    }

    public PuToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = newTipView("下拉刷新");
        mFooterView = newTipView("上拉加载更多");
    }

    private TextView newTipView(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 20, 0, 20);
        tv.setVisibility(GONE);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every AbsListView child is checked, and the last one found is the one tracked.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AbsListView) {
                mListView = (AbsListView) getChildAt(i);
                // 列表占满剩余空间，底部提示才能露出来
                LayoutParams lp = (LayoutParams) mListView.getLayoutParams();
                lp.height = 0;
                lp.weight = 1;
            }
        }
        // The header is inserted at index 0, above the list, and the footer is appended last; this
        // needs the XML children to exist already.
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public void onHeaderRefreshComplete() {
        mHeaderView.setVisibility(GONE);
    }

    public void onFooterRefreshComplete() {
        mFooterView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mMode = MODE_NONE;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            mMode = pullMode(ev.getY() - mDownY);
        }
        // Returning true hands the rest of the gesture to onTouchEvent, and the list receives
        // ACTION_CANCEL.
        return mMode != MODE_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Computed before the switch, so on ACTION_DOWN it uses the previous down point and goes
        // unused.
        float dy = ev.getY() - mDownY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once chosen, the mode stays fixed, so reversing direction mid-gesture keeps the
                // same tip and only the release distance decides.
                if (mMode == MODE_NONE) {
                    mMode = pullMode(dy);
                }
                if (mMode != MODE_NONE) {
                    (mMode == MODE_HEADER ? mHeaderView : mFooterView).setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 拉够距离才回调，提示一直显示到 on*RefreshComplete()
                if (mMode == MODE_HEADER && dy > PULL_DISTANCE && mOnHeaderRefreshListener != null) {
                    mOnHeaderRefreshListener.onHeaderRefresh(this);
                } else if (mMode == MODE_FOOTER && -dy > PULL_DISTANCE && mOnFooterRefreshListener != null) {
                    mOnFooterRefreshListener.onFooterRefresh(this);
                } else {
                    mHeaderView.setVisibility(GONE);
                    mFooterView.setVisibility(GONE);
                }
                mMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mMode = MODE_NONE;
                mHeaderView.setVisibility(GONE);
                mFooterView.setVisibility(GONE);
                break;
        }
        // Always consuming keeps this view receiving the gesture's moves and its up event when no
        // child took the down event.
        return true;
    }

    private int pullMode(float dy) {
        // Example with an 8 px slop: a 5 px move is ignored, +20 at the list top gives header, -20
        // at the bottom with isLoad true gives footer, and anything else gives none.
        if (Math.abs(dy) < mTouchSlop) {
            return MODE_NONE;
        }
        if (dy > 0 && isListTop()) {
            return MODE_HEADER;
        }
        if (dy < 0 && isLoad && isListBottom()) {
            return MODE_FOOTER;
        }
        return MODE_NONE;
    }

    private boolean isListTop() {
        // No list, or an empty one, counts as both top and bottom, so either pull works.
        if (mListView == null || mListView.getChildCount() == 0) {
            return true;
        }
        // At the top when the first visible row is item 0 and has not scrolled above the list's
        // top padding.
        return mListView.getFirstVisiblePosition() == 0
                && mListView.getChildAt(0).getTop() >= mListView.getPaddingTop();
    }

    private boolean isListBottom() {
        if (mListView == null || mListView.getChildCount() == 0) {
            return true;
        }
        View last = mListView.getChildAt(mListView.getChildCount() - 1);
        // At the bottom when the last item is visible and its bottom edge sits inside the bottom
        // padding.
        return mListView.getLastVisiblePosition() == mListView.getCount() - 1
                && last.getBottom() <= mListView.getHeight() - mListView.getPaddingBottom();
    }
}
