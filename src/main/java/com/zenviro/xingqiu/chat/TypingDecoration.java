/*
 * Paints a filled band of the given color and height over the bottom edge of the last visible item
 * in a RecyclerView, and the band moves with that item's translationY. The RecyclerView must use a
 * LinearLayoutManager, because onDrawOver casts its layout manager to that type.
 */
package com.zenviro.xingqiu.chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TypingDecoration extends RecyclerView.ItemDecoration {

    private final float mHeight;
    private final Paint mPaint = new Paint();

    public TypingDecoration(int color, float height) {
        mPaint.setColor(color);
        mHeight = height;
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 获取 RecyclerView 当前可见的最后一条消息位置
        int lastVisibleItem = ((LinearLayoutManager) parent.getLayoutManager()).findLastVisibleItemPosition();

        // 获取消息总数
        int childCount = state.getItemCount();

        // 遍历所有的消息，查找最后一条可见消息的位置
        for (int i = 0; i < childCount; i++) {
            // Only the last visible position draws; if nothing is visible (-1), no index matches.
            // Its child index is position minus first visible position, e.g. last 9, first 5 gives
            // child 4.
            if (i == lastVisibleItem) {
                // 获取最后一条消息的 View
                View child = parent.getChildAt(i - ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition());

                // 如果是最后一条消息，就绘制遮挡路障
                if (child != null) {
                    // 设置遮挡路障的高度
                    float top = child.getBottom() + child.getTranslationY() - mHeight;
                    // The band spans mHeight up from the child's drawn bottom, e.g. bottom 800,
                    // translation 0 and height 20 cover 780 to 800.
                    float bottom = child.getBottom() + child.getTranslationY();

                    // 绘制遮挡路障
                    c.drawRect(child.getLeft(), top, child.getRight(), bottom, mPaint);
                }
            }
        }
    }
}
