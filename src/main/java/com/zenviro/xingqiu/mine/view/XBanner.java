/*
 * Shows a list of models as swipeable pages in a ViewPager that fills this FrameLayout. setData
 * must come first for pages to appear: it stores the layout and models and installs a fresh pager
 * adapter, which inflates each page only when the ViewPager asks for it. loadImage may come before
 * or after setData; if an adapter is already installed, it swaps in a new one and restores the
 * current page, so the pages are rebound with the new filler. The filler is read when a page is
 * built and the listener when a page is tapped, so neither is captured early.
 */
package com.zenviro.xingqiu.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged banner: each model gets a page inflated from the given layout, filled by the
 * XBannerAdapter and reporting taps to the OnItemClickListener.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager viewPager;
    private int layoutRes;
    /**
     * Starts empty and never becomes null, so getCount and setBannerCurrentItem work even before
     * setData.
     */
    private List<?> models = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener onItemClickListener;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(int layoutRes, List<?> models, List<String> tips) {
        this.layoutRes = layoutRes;
        // A null list becomes an empty one, giving zero pages instead of a crash in getCount.
        this.models = models == null ? new ArrayList<>() : models;
        // A new adapter object makes the ViewPager drop its old pages and build new ones from the
        // new layout and list.
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    public void setBannerCurrentItem(int position) {
        if (models.size() > 0) {
            // The position wraps by the model count: position 7 with 3 models shows page 1. With
            // no models the call does nothing, which avoids a division by zero. The page changes
            // at once, without a scroll animation.
            viewPager.setCurrentItem(position % models.size(), false);
        }
    }

    public void loadImage(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
        if (viewPager.getAdapter() != null) {
            // The ViewPager returns to page 0 when it gets a new adapter, so the current index is
            // saved here and restored after.
            int current = viewPager.getCurrentItem();
            viewPager.setAdapter(new BannerPagerAdapter());
            viewPager.setCurrentItem(current, false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // attachToRoot is false so the inflated page itself is returned; it is added to the
            // container below.
            View view = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
            // The position indexes models directly, since getCount equals the list size and no
            // wrap is needed.
            Object model = models.get(position);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, view, position);
            }
            // The model and position are captured per page, but onItemClickListener is read at tap
            // time, so a listener set after the pages were built still receives clicks.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(XBanner.this, model, v, position);
                }
            });
            container.addView(view);
            // The returned view is the page key that isViewFromObject compares and destroyItem
            // removes.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
