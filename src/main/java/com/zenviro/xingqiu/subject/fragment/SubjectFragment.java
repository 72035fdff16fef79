/*
 * Hosts two pages, NewsFlashFragment and SpecialSubjectFragment in that order, in a ViewPager and
 * keeps a SubjectTabLayout in step with it both ways. Swiping selects the matching tab. A tab
 * selection moves the pager to the position given by the tab id, so tab ids are used directly as
 * page indexes.
 */
package com.zenviro.xingqiu.subject.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.fragment.BaseFragment;
import com.zenviro.xingqiu.main.ui.view.MyPagerAdapter;
import com.zenviro.xingqiu.subject.view.SubjectTabLayout;

import java.util.ArrayList;

public class SubjectFragment extends BaseFragment {
    @BindView(R.id.tableLayout)
    SubjectTabLayout tableLayout;
    @BindView(com.bytedance.pangrowthsdk.R.id.view_pager)
    ViewPager viewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        mFragments.add(new NewsFlashFragment());
        mFragments.add(new SpecialSubjectFragment());
        // Clears any views still held by the pager before the new adapter is set.
        viewPager.removeAllViews();
        viewPager.removeAllViewsInLayout();
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(myPagerAdapter);
        // A limit equal to the page count, here 2, keeps both pages attached, so neither page's
        // views are torn down when switching tabs.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tableLayout != null) {
                    tableLayout.selectTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (tableLayout != null) {
            // Marks tab 0 to match the pager's starting page.
            tableLayout.selectTab(0);
        }
        tableLayout.setTabSelectedListener(new SubjectTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int id) {
                viewPager.setCurrentItem(id);
            }
        });
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_subject;
    }
}
