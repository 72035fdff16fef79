/*
 * A Dialog that builds its own view in onCreate: a rounded, see-through black box with a spinner,
 * a hint line and a content line. The setters save the text in fields and apply it only once the
 * views exist, and onCreate applies the saved text, so the setters work before or after show. The
 * content line is hidden while its text is empty.
 */
package com.zenviro.xingqiu.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The plain loading dialog: a spinner with a hint line and an optional content line. */
public class LoadingDialog extends Dialog {
    private TextView hintTv;
    private TextView contentTv;
    /**
     * The hint shown when setHintText is never called.
     */
    private String hintText = "加载中...";
    private String contentText = "";

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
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
        // ARGB 0xCC000000: black at about 80% opacity.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        hintTv = new TextView(context);
        hintTv.setTextColor(Color.WHITE);
        hintTv.setPadding(0, pad / 2, 0, 0);
        root.addView(hintTv);
        contentTv = new TextView(context);
        contentTv.setTextColor(Color.WHITE);
        root.addView(contentTv);
        setContentView(root);
        setHintText(hintText);
        seContentText(contentText);
    }

    public void setHintText(String text) {
        hintText = text;
        // Null before onCreate; the text saved in hintText is applied there instead.
        if (hintTv != null) {
            hintTv.setText(text);
        }
    }

    public void seContentText(String text) {
        contentText = text;
        if (contentTv != null) {
            contentTv.setText(text);
            // Empty or null text hides the line so it takes no space.
            contentTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
