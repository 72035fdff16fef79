/*
 * A vertical LinearLayout whose touch interception can be switched off with
 * disallowInterceptTouchEvent. While switched off it never intercepts; otherwise LinearLayout
 * decides. The flag stays as set until it is changed again.
 */
package com.zenviro.xingqiu.common.ui.view.refresh.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/** Refresh container whose touch interception a child can switch off while it scrolls sideways. */
public class XRefreshView extends LinearLayout {
    private boolean disallowIntercept;

    public XRefreshView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void disallowInterceptTouchEvent(boolean disallow) {
        disallowIntercept = disallow;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so the superclass is not asked at all while interception is disallowed.
        return !disallowIntercept && super.onInterceptTouchEvent(ev);
    }
}
