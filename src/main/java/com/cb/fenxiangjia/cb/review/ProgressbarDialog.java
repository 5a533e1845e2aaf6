/*
 * Builds an untitled loading dialog from dialog_progress showing the given message and returns it
 * unshown. The caller decides whether Back cancels it; touches outside never do.
 */
package com.cb.fenxiangjia.cb.review;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.cb.fenxiangjia.R;

/**
 * 请求时的加载框。
 */
public class ProgressbarDialog {

    public static Dialog creatRequestDialog(Activity context, String content, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        ((TextView) dialog.findViewById(R.id.dialog_progress_content)).setText(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
