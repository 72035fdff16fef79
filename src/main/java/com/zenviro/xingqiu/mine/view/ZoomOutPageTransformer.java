/*
 * Scales ViewPager pages between 0.8 and 1.0 by their offset from the center. Positions up to 1
 * scale linearly: 0.5 gives (1 - 0.5) * 0.2 + 0.8 = 0.9 and a shift of -1.8 pixels. Positions at
 * or below -1 clamp to 0.8, and positions above 1 take 0.8 directly.
 */
package com.zenviro.xingqiu.mine.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;//viewpage最小缩放比例
    private static final float MAX_SCALE = 1.0f;//viewpage最大缩放比例

    @Override
    public void transformPage(View page, float position) {
        if (position <= MAX_SCALE) {
            //按位置在最小与最大缩放比例之间线性缩放
            float scaleFactor = (1.0f - Math.min(Math.abs(position), 1.0f)) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
            page.setScaleX(scaleFactor);
            if (position > 0) {
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);

        } else {// (1,+Infinity]
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }

}
