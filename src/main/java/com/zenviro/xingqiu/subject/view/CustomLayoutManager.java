/*
 * Extends the standard linear layout with a one-time pass that records each item's decorated
 * height. After the normal layout runs, the first call measures every adapter position and stores
 * the results, which getItemHeight then reads by position.
 */
package com.zenviro.xingqiu.subject.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends LinearLayoutManager {
    /**
     * Filled once, on the first layout, and never rebuilt, so its length is the item count seen at
     * that moment.
     */
    private int[] itemHeights;

    public CustomLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        // Null only before the first layout, so every later layout skips the measuring loop.
        if (itemHeights == null) {
            // 测量子项高度
            int itemCount = getItemCount();
            itemHeights = new int[itemCount];

            for (int i = 0; i < itemCount; i++) {
                // Every position is fetched, including those off screen, so each view is attached
                // only to be measured.
                View itemView = recycler.getViewForPosition(i);
                addView(itemView);
                measureChildWithMargins(itemView, 0, 0);
                int itemHeight = getDecoratedMeasuredHeight(itemView);
                itemHeights[i] = itemHeight;
                // Returns the view to the scrap, so the measuring pass leaves no extra children
                // attached.
                detachAndScrapView(itemView, recycler);
            }
        }
    }

    /**
     * Before the first layout the array is null and this throws; a position at or past the count
     * measured then throws an index error.
     */
    public int getItemHeight(int position) {
        return itemHeights[position];
    }
}
