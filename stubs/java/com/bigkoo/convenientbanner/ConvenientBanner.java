// Stand-in for com.bigkoo.convenientbanner.ConvenientBanner (com.bigkoo:convenientbanner 1.x): a ViewPager of
// pages made by a holder creator, a row of indicator dots below it, and page turning by a Handler.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Auto-turning here keeps running while the user touches the pager; the library's banner stops
 * turning on touch down and starts it again on release.
 */
public class ConvenientBanner<T> extends LinearLayout {
    private final ViewPager viewPager;
    private final LinearLayout dots;
    private int[] indicatorIds;
    private long turningTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                // From the last page this goes back to page 0, scrolling backwards across the
                // other pages; the library's looping pager keeps moving forward instead.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /** ids = {normal dot drawable, selected dot drawable}. */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        buildDots();
        return this;
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends CBPageAdapter.Holder<T>> holderCreator, List<T> datas) {
        viewPager.setAdapter(new CBPageAdapter<T>(holderCreator, datas));
        buildDots();
        return this;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        turningTime = autoTurningTime;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        handler.removeCallbacks(turn);
    }

    private void buildDots() {
        dots.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        if (indicatorIds == null || adapter == null) {
            return;
        }
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, gap, gap, gap);
            dots.addView(dot);
        }
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(indicatorIds[i == position ? 1 : 0]);
        }
    }
}
