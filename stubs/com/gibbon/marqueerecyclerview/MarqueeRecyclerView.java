// Stand-in for the MarqueeRecyclerView library view: the app's own copy of it,
// com.zenviro.xingqiu.main.view.MarqueeRecyclerView, does the scrolling.
package com.gibbon.marqueerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class MarqueeRecyclerView extends com.zenviro.xingqiu.main.view.MarqueeRecyclerView {
    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
