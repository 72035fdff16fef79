/*
 * Shows a short toast from any thread by posting it to the main looper with BasicApp's application
 * context. Null or empty messages are dropped, and the call needs BasicApp.onCreate to have run.
 */
package com.common.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.core.basic.BasicApp;

/** Short toast from any thread, on the application context. */
public final class Toast1 {
    private Toast1() {
    }

    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BasicApp.Companion.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
