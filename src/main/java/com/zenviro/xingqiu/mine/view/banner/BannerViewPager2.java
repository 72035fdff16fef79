/*
 * Links this pager with an XRefreshView set through setXRefreshView. When a gesture starts, the
 * refresh view is told not to intercept it. On up or cancel, interception is allowed again. The
 * pager's own interception result is always returned unchanged, and with no refresh view set it
 * behaves as a plain ViewPager.
 */
package com.zenviro.xingqiu.mine.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.zenviro.xingqiu.common.ui.view.refresh.refreshview.XRefreshView;

/**
 * 按下时让 XRefreshView 不拦截触摸事件，抬起或取消后恢复拦截
 */
public class BannerViewPager2 extends ViewPager {


    private static final String TAG = "BannerViewPager2";
    private XRefreshView mXRefreshView;
    public void setXRefreshView(XRefreshView xRefreshView){
        this.mXRefreshView = xRefreshView;
    }
    public BannerViewPager2(Context context) {
        // Delegates with null attributes so both constructors run the same setup.
        this(context,null);
    }

    public BannerViewPager2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(mXRefreshView==null){
            return super.onInterceptTouchEvent(ev);
        }
        // getAction is compared directly, so secondary-pointer events fall through to the default
        // case.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mXRefreshView.disallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mXRefreshView.disallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
