// Stand-in for the MarqueeRecyclerView library view: a RecyclerView that, with auto-run on,
// scrolls itself along its layout manager's direction, 2 px every 16 ms, between start() and
// stop().
package com.gibbon.marqueerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MarqueeRecyclerView extends RecyclerView {
    private static final long FRAME_MILLIS = 16;
    private static final int STEP_PX = 2;
    private boolean autoRun;
    private boolean running;
    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            LayoutManager lm = getLayoutManager();
            if (lm != null) {
                scrollBy(lm.canScrollHorizontally() ? STEP_PX : 0, lm.canScrollVertically() ? STEP_PX : 0);
            }
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public MarqueeRecyclerView(Context context) {
        super(context);
    }

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void start() {
        if (autoRun && !running) {
            running = true;
            postDelayed(scroller, FRAME_MILLIS);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(scroller);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
