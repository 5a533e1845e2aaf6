/*
 * Drives a countdown label on a button: start disables the button, a CountDownTimer rewrites its
 * text on each tick, and onFinish re-enables the button and calls the optional listener.
 */
package com.cb.fenxiangjia.cb.view;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 倒计时按钮：start() 后按钮不可用，每秒显示 text(剩余秒数s)，结束时回调 OnFinishListener。
 */
public class CountDownButtonHelper {

    public interface OnFinishListener {
        void finish();
    }

    private final Button mButton;
    private final String mText;
    private final CountDownTimer mTimer;
    private OnFinishListener mListener;

    /**
     * @param max      倒计时总秒数
     * @param interval 间隔秒数
     */
    public CountDownButtonHelper(Button button, String text, int max, int interval) {
        mButton = button;
        mText = text;
        // 间隔减 10ms，免得最后一次 onTick 因计时误差被跳过
        mTimer = new CountDownTimer(max * 1000L, interval * 1000L - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 15 ms before the integer division stops the shown seconds from dropping
                // early when a tick lands just under a whole second: 59990 ms left gives
                // (59990+15)/1000 = 60.
                mButton.setText(mText + "(" + (millisUntilFinished + 15) / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                mButton.setEnabled(true);
                if (mListener != null) {
                    mListener.finish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        // Can be set before or after start, because onFinish reads the field when it fires.
        mListener = listener;
    }

    public void start() {
        mButton.setEnabled(false);
        mTimer.start();
    }
}
