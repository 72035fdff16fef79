/*
 * Wraps one numeric EditText limited to four characters and reports its text to a listener after
 * every edit. Each change goes to onTextChange first; when the text has reached full length, the
 * same string also goes to onComplete. The listener is read at the moment of each edit, so edits
 * made before setOnCodeFinishListener are never reported.
 */
package com.zenviro.xingqiu.main.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry for the SMS code: reports every change, and reports completion once all digits are in.
 */
public class VerificationCodeView extends FrameLayout {
    /**
     * Used both as the input length limit and as the completion length, so the two always match;
     * the filter keeps the content from ever exceeding it.
     */
    private static final int CODE_LENGTH = 4;

    public interface OnCodeFinishListener {
        void onTextChange(android.view.View v, String content);

        void onComplete(android.view.View v, String content);
    }

    private OnCodeFinishListener onCodeFinishListener;
    private final AppCompatEditText editText;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new AppCompatEditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setGravity(Gravity.CENTER);
        editText.setTextColor(Color.WHITE);
        editText.setLetterSpacing(1f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onCodeFinishListener == null) return;
                String content = s.toString();
                onCodeFinishListener.onTextChange(VerificationCodeView.this, content);
                // For example, typing 1, 2, 3 reports "123" to onTextChange only; typing 4 reports
                // "1234" to both, and deleting a digit then typing again calls onComplete a second
                // time.
                if (content.length() == CODE_LENGTH) {
                    onCodeFinishListener.onComplete(VerificationCodeView.this, content);
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }
}
