/*
 * Shows a swipeable row of pages, one per model, in a ViewPager that it adds to itself. setData
 * stores the page layout and models, and loadImage stores the XBannerAdapter that fills each
 * inflated page. Both refresh the pager, so they may be called in either order; pages built before
 * an adapter exists stay unfilled until loadImage rebuilds them.
 */
package com.zenviro.xingqiu.home.view;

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
 * Banner pager: one page per model, inflated from the given layout and filled by the
 * XBannerAdapter; a tap on a page goes to the OnItemClickListener.
 */
public class XBanner extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager viewPager;
    /**
     * An owned copy of the caller's models, so later edits to the caller's list do not change the
     * pages.
     */
    private final List<Object> models = new ArrayList<>();
    private int layoutRes;
    private OnItemClickListener onItemClickListener;
    private XBannerAdapter bannerAdapter;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Returning POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all
                // live pages. This is how new models or a new adapter reach pages that are already
                // shown.
                return POSITION_NONE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // layoutRes is read here, so setData must have supplied it before any page exists;
                // with no models there are no pages to build.
                View page = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
                Object model = models.get(position);
                if (bannerAdapter != null) {
                    bannerAdapter.loadBanner(XBanner.this, model, page, position);
                }
                // The model and position are fixed when the page is built. Because pages are
                // rebuilt on each refresh, a tap still reports current values.
                page.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Adds rather than replaces, so each call keeps the earlier listeners registered.
        viewPager.addOnPageChangeListener(listener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** tips: page captions, unused here (callers pass null). */
    public void setData(int layoutRes, List<?> models, List<String> tips) {
        this.layoutRes = layoutRes;
        this.models.clear();
        // models must not be null, since addAll throws on null; an empty list leaves the banner
        // with no pages.
        this.models.addAll(models);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
        viewPager.getAdapter().notifyDataSetChanged();
    }
}
