/*
 * Walks a view tree depth first and clears each leaf's background and any ImageView's drawable, so
 * the views stop holding their bitmaps. Each group's own background is then cleared, and its
 * children are removed unless it is an AdapterView.
 */
package com.cb.fenxiangjia.common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Releases a destroyed view tree so its bitmaps can be collected.
 */
public class RecycleUtil {

    public static void recycleView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A nested group is not cleared here; the recursive call clears its leaves, its
            // background and its children.
            if (child instanceof ViewGroup) {
                recycleView((ViewGroup) child);
            } else {
                if (child instanceof ImageView) {
                    ((ImageView) child).setImageDrawable(null);
                }
                child.setBackground(null);
            }
        }
        group.setBackground(null);
        // AdapterView does not support removeAllViews.
        if (!(group instanceof AdapterView)) {
            group.removeAllViews();
        }
    }
}
