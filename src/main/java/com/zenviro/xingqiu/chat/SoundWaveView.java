/*
 * Paints fixed white bars, each half as wide as its equal slot and centred in it both ways, with
 * heights scaled from BARS.
 */
package com.zenviro.xingqiu.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of sound-wave bars in the voice-input panel. */
public class SoundWaveView extends View {
    /**
     * Height fractions per bar, symmetric around the tallest middle one; the array length sets how
     * many slots the width is split into.
     */
    private static final float[] BARS = {0.3f, 0.6f, 1f, 0.6f, 0.3f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SoundWaveView(Context context) {
        this(context, null);
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getWidth() / (float) BARS.length;
        for (int i = 0; i < BARS.length; i++) {
            float h = getHeight() * BARS[i];
            float left = i * slot + slot / 4;
            // With width 100 and height 40, slot is 20, so the middle bar spans x 45 to 55 and y 0
            // to 40.
            canvas.drawRect(left, (getHeight() - h) / 2, left + slot / 2, (getHeight() + h) / 2, paint);
        }
    }
}
