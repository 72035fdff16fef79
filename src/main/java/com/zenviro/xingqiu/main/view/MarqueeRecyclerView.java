/*
 * Scrolls itself by reposting one Runnable every FRAME_MS; each tick moves STEP_PX along the
 * layout's axis. autoRun only gates start(), and running is the flag the loop checks, so stop() or
 * detaching ends the loop.
 */
package com.zenviro.xingqiu.main.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView that, with auto-run on, scrolls itself on slowly between start() and stop(). */
public class MarqueeRecyclerView extends RecyclerView {
    private static final long FRAME_MS = 16;
    private static final int STEP_PX = 2;
    private boolean autoRun;
    private boolean running;
    /**
     * The running check lets a tick that was already dequeued exit without posting again after
     * stop().
     */
    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            LayoutManager lm = getLayoutManager();
            // Horizontal layouts move along x; any other case, including no layout manager yet,
            // moves along y.
            if (lm != null && lm.canScrollHorizontally()) {
                scrollBy(STEP_PX, 0);
            } else {
                scrollBy(0, STEP_PX);
            }
            postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeRecyclerView(Context context) {
        super(context);
    }

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void start() {
        // Without the running guard, a second start() would launch a second chain of ticks and
        // double the speed.
        if (autoRun && !running) {
            running = true;
            postDelayed(scroller, FRAME_MS);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(scroller);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before detach makes sure no queued tick runs after the view leaves the window.
        stop();
        super.onDetachedFromWindow();
    }
}
