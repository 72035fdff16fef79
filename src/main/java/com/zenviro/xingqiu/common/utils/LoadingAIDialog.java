package com.zenviro.xingqiu.common.utils;

import android.content.Context;

/** The loading dialog shown while the AI works; tells its OnDismiss when the user cancels it (not when the answer closes it). */
public class LoadingAIDialog extends LoadingDialog {
    private OnDismiss onDismiss;

    public LoadingAIDialog(Context context, int themeResId) {
        super(context, themeResId);
        setHintText("AI正在创作中...");
        setOnCancelListener(dialog -> {
            if (onDismiss != null) {
                onDismiss.onDismiss();
            }
        });
    }

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public interface OnDismiss {
        void onDismiss();
    }
}
