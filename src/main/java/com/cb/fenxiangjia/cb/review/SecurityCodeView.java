/*
 * Six-digit code input. A zero-size EditText holds the real text, limited to six digits. Every
 * change is copied one character per box into six bordered TextViews that mask it, and tapping any
 * box focuses the hidden field. After each change the listener hears deleteContent when the text
 * got shorter, with true once it is empty, or inputComplete when the sixth digit arrives.
 */
package com.cb.fenxiangjia.cb.review;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6 位数字密码框：一个看不见的 EditText 接收输入，6 个格子显示（以圆点遮住）。
 */
public class SecurityCodeView extends LinearLayout implements TextWatcher, View.OnClickListener {
    private static final int COUNT = 6;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDeleteCompleted);
    }

    private final TextView[] mBoxes = new TextView[COUNT];
    private final EditText mEditText;
    private InputCompleteListener mListener;
    /**
     * Length after the previous change, used to tell deleting apart from typing.
     */
    private int mLastLength;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 45 dp converted to pixels for the current screen.
        int minHeight = (int) (45 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setMinHeight(minHeight);
            box.setTextSize(20);
            // Each box masks its single character with a dot.
            box.setTransformationMethod(PasswordTransformationMethod.getInstance());
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, Color.GRAY);
            box.setBackground(border);
            box.setOnClickListener(this);
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mBoxes[i] = box;
        }
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        mEditText.addTextChangedListener(this);
        // Zero width and height keep the field out of sight; input reaches it through focus.
        addView(mEditText, new LayoutParams(0, 0));
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    public String getEditContent() {
        return mEditText.getText().toString();
    }

    public void clearEditText() {
        mEditText.setText("");
    }

    @Override
    public void onClick(View v) {
        mEditText.requestFocus();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int lastLength = mLastLength;
        // Updated before any callback, so a clearEditText inside inputComplete re-enters here and
        // sees 6 to 0, firing deleteContent(true).
        mLastLength = text.length();
        for (int i = 0; i < COUNT; i++) {
            // Example: text "123" puts one digit in each of boxes 0 to 2 and clears boxes 3 to 5.
            mBoxes[i].setText(i < text.length() ? text.substring(i, i + 1) : "");
        }
        // 回调放最后：inputComplete 里可能会 clearEditText()
        if (mListener == null) {
            return;
        }
        // Traces: 5 to 6 gives inputComplete, 6 to 5 gives deleteContent(false), and 1 to 0 gives
        // deleteContent(true).
        if (text.length() < lastLength) {
            mListener.deleteContent(text.length() == 0);
        } else if (text.length() == COUNT) {
            mListener.inputComplete();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
