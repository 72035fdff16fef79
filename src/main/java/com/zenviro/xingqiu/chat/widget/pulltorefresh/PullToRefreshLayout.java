/*
 * Lets the user drag a vertical list down from its top to reveal a header and start a load. A move
 * is intercepted only while canPull holds; the header then grows to half the finger travel, capped
 * at twice a 48dp trigger height. Releasing at or past the trigger holds the header at trigger
 * height, sets refreshing and calls onPull. refreshComplete resets this, and setPullGone turns
 * pulling off for good; both are posted to the UI queue. Nothing can be pulled until setSlideView
 * has given a header.
 */
package com.zenviro.xingqiu.chat.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout holding a header (setSlideView) above its own PullToRefreshRecyclerView. Pulling the list
 * down past its top shows the header; releasing it far enough calls the notifier's onPull() until
 * refreshComplete(). setPullGone() turns pulling off (no earlier messages left).
 */
public class PullToRefreshLayout extends LinearLayout {
    private final PullToRefreshRecyclerView list;
    private final int touchSlop;
    /**
     * 48dp in pixels: the release threshold, the height held while refreshing, and half the
     * header's maximum height.
     */
    private final int triggerHeight;
    private View slideView;
    private pulltorefreshNotifier notifier;
    private boolean pullEnabled = true;
    private boolean refreshing;
    private float downY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        list = new PullToRefreshRecyclerView(context);
        // Height 0 with weight 1 makes the list fill whatever space the header leaves.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setSlideView(View view) {
        if (slideView != null) {
            removeView(slideView);
        }
        slideView = view;
        // Added at index 0, above the list, with height 0, so it stays hidden until a pull resizes
        // it.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public View returnMylist() {
        return list;
    }

    public void setpulltorefreshNotifier(pulltorefreshNotifier notifier) {
        this.notifier = notifier;
    }

    public void refreshComplete() {
        post(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                setHeaderHeight(0);
            }
        });
    }

    public void setPullGone() {
        post(new Runnable() {
            @Override
            public void run() {
                pullEnabled = false;
                setHeaderHeight(0);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Takes the gesture only for a downward move beyond touch slop while pulling is
            // allowed; upward or small moves stay with the list.
            return canPull() && ev.getY() - downY > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (canPull()) {
                    // Half the finger travel: a 120px drag makes a 60px header, and an upward drag
                    // stays at 0.
                    setHeaderHeight((int) Math.max(0, (ev.getY() - downY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example at density 3: the trigger is 144px, so a 300px drag (150px header)
                // starts a refresh, while a 200px drag (100px header) snaps back to 0.
                if (canPull() && slideView.getLayoutParams().height >= triggerHeight) {
                    refreshing = true;
                    setHeaderHeight(triggerHeight);
                    if (notifier != null) {
                        notifier.onPull();
                    }
                } else if (!refreshing) {
                    setHeaderHeight(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canPull() {
        // canScrollVertically(-1) is false when the list is already at its top.
        return pullEnabled && !refreshing && slideView != null && !list.canScrollVertically(-1);
    }

    private void setHeaderHeight(int height) {
        if (slideView != null) {
            LayoutParams lp = (LayoutParams) slideView.getLayoutParams();
            lp.height = Math.min(height, triggerHeight * 2);
            slideView.setLayoutParams(lp);
        }
    }

    public interface pulltorefreshNotifier {
        void onPull();
    }
}
