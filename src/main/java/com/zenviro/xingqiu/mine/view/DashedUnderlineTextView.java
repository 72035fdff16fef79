/*
 * Draws a white dashed line under each line of text, before the text itself is drawn. Every
 * constructor calls init to build the shared paint, and onDraw reads the text layout to find where
 * each line's dash goes.
 */
package com.zenviro.xingqiu.mine.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DashedUnderlineTextView extends AppCompatTextView {
    private Paint dashPaint;

    public DashedUnderlineTextView(Context context) {
        super(context);
        init();
    }

    public DashedUnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashedUnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(0xffffffff);
        // Dashes are 10 pixels long with 10-pixel gaps, starting with no phase offset.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        int lineCount = layout.getLineCount();
        // 内边距，用于偏移虚线的位置
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();

        for (int i = 0; i < lineCount; i++) {
            // The dash sits on the baseline, so descenders such as "g" cross it.
            int lineBottom = layout.getLineBaseline(i);
            int lineStart = layout.getLineStart(i);

            // The dash starts at the x position of the line's first character, which follows
            // alignment and indentation.
            float left = layout.getPrimaryHorizontal(lineStart);
            // The right end is taken from the line's right edge, so the dash spans the whole line's
            // text.
            float right = layout.getLineRight(i);

            Path path = new Path();
            // Layout coordinates are relative to the text area, so padding is added to place the
            // dash on the view's canvas.
            float x = paddingLeft + left;
            float y = paddingTop + lineBottom;
            path.moveTo(x, y);
            x = paddingLeft + right;
            path.lineTo(x, y);
            canvas.drawPath(path, dashPaint);
        }
        // Calling super last paints the text over the dashes.
        super.onDraw(canvas);
    }
}
