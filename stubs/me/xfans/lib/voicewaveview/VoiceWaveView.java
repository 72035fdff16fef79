// Stand-in for the VoiceWaveView library view: a row of bars (header, body, footer heights in
// percent of the view height); after start() the body bars rise and fall like a voice wave.
package me.xfans.lib.voicewaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class VoiceWaveView extends View {
    private static final long FRAME_MILLIS = 60;
    private final List<Integer> header = new ArrayList<>();
    private final List<Integer> body = new ArrayList<>();
    private final List<Integer> footer = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineWidth;
    private final float lineSpace;
    private boolean running;
    private int frame;
    private final Runnable animator = new Runnable() {
        @Override
        public void run() {
            frame++;
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    /**
     * Line width and spacing (3 dp each) and the color are fixed, and attrs is only passed on to
     * View, unlike the library, which reads them from its XML attributes.
     */
    public VoiceWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = 3 * density;
        lineSpace = 3 * density;
        paint.setColor(Color.rgb(0x4C, 0x7D, 0xFF));
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addHeader(int percent) {
        header.add(percent);
    }

    public void addBody(int percent) {
        body.add(percent);
    }

    public void addFooter(int percent) {
        footer.add(percent);
    }

    public void start() {
        if (!running) {
            running = true;
            post(animator);
        }
    }

    /**
     * The wave stops only here, when the view is detached, whereas the library also offers a
     * stop() call.
     */
    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(animator);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Float> heights = new ArrayList<>();
        for (int p : header) {
            heights.add(p / 100f);
        }
        for (int i = 0; i < body.size(); i++) {
            float wave = running ? 0.6f + 0.4f * (float) Math.abs(Math.sin((frame + i * 3) * 0.35)) : 1f;
            heights.add(body.get(i) / 100f * wave);
        }
        for (int p : footer) {
            heights.add(p / 100f);
        }
        float total = heights.size() * lineWidth + Math.max(0, heights.size() - 1) * lineSpace;
        float x = (getWidth() - total) / 2 + lineWidth / 2;
        float centerY = getHeight() / 2f;
        for (float h : heights) {
            float half = Math.max(lineWidth / 2, h * getHeight() / 2);
            canvas.drawLine(x, centerY - half, x, centerY + half, paint);
            x += lineWidth + lineSpace;
        }
    }
}
