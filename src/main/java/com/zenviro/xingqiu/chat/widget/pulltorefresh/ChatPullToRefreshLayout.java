package com.zenviro.xingqiu.chat.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/** The pull-to-refresh list of the main chat tab and the call screens (same behaviour as PullToRefreshLayout). */
public class ChatPullToRefreshLayout extends PullToRefreshLayout {

    public ChatPullToRefreshLayout(Context context) {
        super(context);
    }

    public ChatPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
