/*
 * A plain View that fills the largest circle fitting its bounds, centered, using one anti-aliased
 * paint whose color is set in the constructor.
 */
package com.zenviro.xingqiu.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The round "speaking" mark shown over the avatar while an answer is read aloud. */
public class CircularVideoView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularVideoView(Context context) {
        this(context, null);
    }

    public CircularVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#662DD4BF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the shorter side; for example, 120 by 80 px gives a circle of radius
        // 40 centered at (60, 40).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
