package com.cb.fenxiangjia.common.utils;

import android.view.View;

/**
 * Click listener that passes on only the taps NoDoubleClickUtils lets through.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
