/*
 * Sizes this ViewPager to the height of the child whose index equals the current item. That child
 * is measured with an unbounded height, and its measured height is then passed to ViewPager's own
 * measuring as an exact height.
 */
package com.zenviro.xingqiu.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随当前页内容自适应的 ViewPager
 */
public class CustomViewpager extends ViewPager {

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View tab = getChildAt(getCurrentItem());

        // With no child at that index yet, the incoming height spec is used unchanged.
        if (tab != null) {
            tab.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(tab.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
