/*
 * A RecyclerView with no behaviour of its own; both constructors pass straight to RecyclerView.
 * PullToRefreshLayout checks whether it can still scroll up to decide when a pull may start.
 */
package com.zenviro.xingqiu.chat.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The message list inside a PullToRefreshLayout. */
public class PullToRefreshRecyclerView extends RecyclerView {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
