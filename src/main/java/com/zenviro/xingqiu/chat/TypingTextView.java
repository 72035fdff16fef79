/*
 * Text view that reveals a string one more character every 100 ms from a background thread,
 * posting each prefix to the UI thread with setText. A volatile flag drops calls that arrive while
 * a reveal is still running.
 */
package com.zenviro.xingqiu.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypingTextView extends TextView {

    private volatile boolean isTyping;

    public TypingTextView(Context context) {
        super(context);
    }

    public TypingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWithTyping(final String text) {
        if (isTyping) {
            return;
        }
        isTyping = true;
        new Thread(() -> {
            try {
                // Runs length+1 times, from the empty prefix to the full text, so "abc" shows "",
                // "a", "ab", "abc" over about 400 ms.
                for (int i = 0; i <= text.length(); i++) {
                    final String substr = text.substring(0, i);
                    post(() -> setText(substr));
                    Thread.sleep(100);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Clearing the flag in finally lets later calls run even after an interruption.
                isTyping = false;
            }
        }).start();
    }
}
