package com.zenviro.xingqiu.chat.widget.pulltorefresh.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Builds the header a PullToRefreshLayout shows while the list is pulled down. */
public class PullToRefreshView {
    private final Context context;

    public PullToRefreshView(Context context) {
        this.context = context;
    }

    /** The header: a small spinner with a "loading earlier messages" line. */
    public View getSlideView(int style) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        header.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("加载更多");
        text.setTextColor(Color.parseColor("#8C8C9D"));
        text.setPadding(size / 2, 0, 0, 0);
        header.addView(text);
        return header;
    }
}
