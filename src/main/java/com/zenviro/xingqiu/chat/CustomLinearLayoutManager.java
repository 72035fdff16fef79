/*
 * Linear layout manager whose scroll to position 0 drops the given offset and ends with
 * stack-from-end switched on.
 */
package com.zenviro.xingqiu.chat;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        super.scrollToPositionWithOffset(position, offset);
        // For position 0 the offset scroll is redone with stack-from-end off and offset 0.
        // Stack-from-end is then set true even if it was off before.
        if (position == 0) {
            setStackFromEnd(false);
            super.scrollToPositionWithOffset(position, 0);
            setStackFromEnd(true);
        }
    }
}
