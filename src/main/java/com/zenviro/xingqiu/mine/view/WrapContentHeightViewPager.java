package com.zenviro.xingqiu.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets ViewPager populate and measure its pages, so getChildAt can return a
        // page. The second pass applies the tallest loaded page's height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            if (((LayoutParams) tab.getLayoutParams()).isDecor) {
                continue;
            }
            tab.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, tab.getMeasuredHeight());
        }

        if (height >= 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
