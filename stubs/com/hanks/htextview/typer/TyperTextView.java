// Stand-in for the HTextView library's TyperTextView: a text view that types its text out, a
// character every 50 ms.
package com.hanks.htextview.typer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TyperTextView extends AppCompatTextView {
    private static final long CHAR_MILLIS = 50;
    private CharSequence fullText = "";
    private int shown;
    private final Runnable typer = new Runnable() {
        @Override
        public void run() {
            shown++;
            TyperTextView.super.setText(fullText.subSequence(0, shown), BufferType.NORMAL);
            if (shown < fullText.length()) {
                postDelayed(this, CHAR_MILLIS);
            }
        }
    };

    public TyperTextView(Context context) {
        super(context);
    }

    public TyperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TyperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (typer == null) {
            // Called by the TextView constructor before this class is set up.
            super.setText(text, type);
            return;
        }
        removeCallbacks(typer);
        fullText = text == null ? "" : text;
        shown = 0;
        super.setText("", type);
        if (fullText.length() > 0) {
            postDelayed(typer, CHAR_MILLIS);
        }
    }
}
