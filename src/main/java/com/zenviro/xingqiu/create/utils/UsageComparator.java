/*
 * Orders UsageStats so that the most recently used entry sorts first.
 */
package com.zenviro.xingqiu.create.utils;

import android.app.usage.UsageStats;
import android.os.Build;

import java.util.Comparator;

public class UsageComparator implements Comparator<UsageStats> {
    @Override
    public int compare(UsageStats left, UsageStats right) {
        // 最后一次使用的降序排列。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop every pair compares equal, so sorting imposes no order.
            return 0;
        }
        long lLastTimeUsed = left.getLastTimeUsed();
        long rLastTimeUsed = right.getLastTimeUsed();
        // For example, times 5000 and 3000 give -1, placing the 5000 entry first; equal times give
        // 0.
        return lLastTimeUsed > rLastTimeUsed
                ? -1 : (lLastTimeUsed < rLastTimeUsed ? 1 : 0);
    }
}
