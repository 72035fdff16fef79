package com.zenviro.xingqiu.create.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Panel of share buttons. Its listener gets every tap on a clickable child that has no click
 * listener of its own yet.
 */
public class ShareView extends LinearLayout {

    public interface OnShareClickListener {
        void shareClick(View view);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        bind(this, listener);
    }

    private void bind(ViewGroup group, OnShareClickListener listener) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() != View.NO_ID && child.isClickable() && !child.hasOnClickListeners()) {
                child.setOnClickListener(listener::shareClick);
            } else if (child instanceof ViewGroup) {
                bind((ViewGroup) child, listener);
            }
        }
    }
}
