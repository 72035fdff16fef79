package com.zenviro.xingqiu.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The loading dialog shown while the AI works; tells its OnDismiss when the user cancels it (not when the answer closes it). */
public class LoadingAIDialog extends Dialog {
    private OnDismiss onDismiss;

    public LoadingAIDialog(Context context, int themeResId) {
        super(context, themeResId);
        setOnCancelListener(dialog -> {
            if (onDismiss != null) {
                onDismiss.onDismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        TextView hint = new TextView(context);
        hint.setTextColor(Color.WHITE);
        hint.setPadding(0, pad / 2, 0, 0);
        hint.setText("AI正在创作中...");
        root.addView(hint);
        setContentView(root);
    }

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public interface OnDismiss {
        void onDismiss();
    }
}
