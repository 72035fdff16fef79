/*
 * Shows gift cards in two tabs, GiftFragment and SendGiftFragment, inside a ViewPager linked to a
 * TabLayout with custom tab views. On each resume MineViewModel requests gift-card data. The
 * observer then shows the invite reward, gives both fragments the same data Bundle and calls their
 * setData. The progress dialog shown in onContentReady closes whenever a response arrives. The
 * observer uses the fragment fields created in initTab, so initTab must run before the first
 * response.
 */
package com.zenviro.xingqiu.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.mine.bean.GiftcardBean;
import com.zenviro.xingqiu.mine.fragment.GiftFragment;
import com.zenviro.xingqiu.mine.fragment.SendGiftFragment;

import java.util.ArrayList;

public class GiftActivity extends Hilt_GiftActivity {

    @BindView(R.id.tableLayout)
    TabLayout tableLayout;
    /**
     * The ViewPager id is read from the pangrowthsdk R class, not the app's own R.
     */
    @BindView(com.bytedance.pangrowthsdk.R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.goldTv)
    AppCompatTextView goldTv;

    private MineViewModel mineViewModel;


    /**
     * Kept as fields so the observer can push data into the same instances that the adapter serves
     * from mFragments.
     */
    private GiftFragment giftFragment;
    private SendGiftFragment sendGiftFragment;

    //存放tab标题的集合
    private ArrayList<String> mTitles;
    //存放碎片的集合
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_gift;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        showProgressDialog();

        initTab();

    }


    private void initTab() {
        mTitles = new ArrayList<>();
        // Title order must match the mFragments order below. Index 0 pairs with GiftFragment and
        // index 1 with SendGiftFragment.
        mTitles.add("可送出");
        mTitles.add("已送出");

        giftFragment = new GiftFragment();
        sendGiftFragment = new SendGiftFragment();

        mFragments.add(giftFragment);
        mFragments.add(sendGiftFragment);


        // Clears any child views left in the pager before the adapter is attached.
        viewPager.removeAllViews();
        viewPager.removeAllViewsInLayout();
        //初始化适配器
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per adapter page, so the getTabAt calls below find
        // tabs 0 and 1.
        tableLayout.setupWithViewPager(viewPager);

        //自定义标题
        tableLayout.setSelectedTabIndicatorHeight(0);
        // With the indicator height set to zero, the selected tab is marked only by setTabTv's
        // styling. Each tab gets gift_view_tablayout, whose tv_name setTabTv fills.
        for (int i = 0; i < mTitles.size(); i++) {
            tableLayout.getTabAt(i).setCustomView(R.layout.gift_view_tablayout);
        }
        // Restyles every tab whenever a tab becomes selected.
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTv();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles the tabs once now, because the first tab is already selected before the listener
        // is added.
        setTabTv();
    }

    /**
     * Every tab gets 14sp text and its title. Only the tab at getSelectedTabPosition is bold and
     * #FFFFFF; the rest are plain #6E6E6E. For example, selecting tab 1 makes 已送出 bold white and
     * 可送出 grey.
     */
    private void setTabTv(){
        for (int i = 0; i < mTitles.size(); i++) {
            View customView = tableLayout.getTabAt(i).getCustomView();
            TextView tv_nameone = customView.findViewById(R.id.tv_name);
            TextPaint tp_nameone = tv_nameone.getPaint();
            if (i != tableLayout.getSelectedTabPosition()) {
                tp_nameone.setFakeBoldText(false);
                tv_nameone.setTextSize(14);
                tv_nameone.setText(mTitles.get(i));
                tv_nameone.setTextColor(Color.parseColor("#6E6E6E"));
            } else {
                tp_nameone.setFakeBoldText(true);
                tv_nameone.setTextSize(14);
                tv_nameone.setText(mTitles.get(i));
                tv_nameone.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }



    /**
     * Serves the fixed fragment instances from mFragments and the tab titles from mTitles, so page
     * count and titles both follow those two lists.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed when notifyDataSetChanged
            // runs, so pages are rebuilt.
            return POSITION_NONE;
        }

        /**
         * The empty body replaces the base class's page removal, so pages scrolled away are
         * neither removed nor saved.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requests gift-card data on every resume. mineViewModel is assigned only in
        // observeViewModels, which must have run by now.
        mineViewModel.giftcard();
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getGiftcardDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                // Closed before parsing, so the dialog goes away even when parsing fails or the
                // code is not 200.
                dismissProgressDialog();

                GiftcardBean giftbean;
                try {
                    giftbean = new Gson().fromJson(json, GiftcardBean.class);
                } catch (JsonParseException e) {
                    // An unparsable response is dropped after the dialog is closed, leaving the
                    // current labels and fragments unchanged.
                    return;
                }
                if (giftbean != null && giftbean.getCode() == 200) {
                    if (giftbean.getData() != null) {
                        GiftcardBean.DataBean giftInfo = giftbean.getData();
                        //基础信息
                        goldTv.setText(giftInfo.getInvite_reward()+"灵气");




                        // A single Bundle holding the DataBean under the key bean is shared by
                        // both fragments. Each fragment gets it through setArguments before its
                        // setData call.
                        Bundle b = new Bundle();
                        b.putSerializable("bean", giftInfo);
                        giftFragment.setArguments(b);
                        giftFragment.setData();

                        sendGiftFragment.setArguments(b);
                        sendGiftFragment.setData();
                    }
                }
            }
        });
    }

    @OnClick({R.id.blackIv, R.id.btnTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case R.id.btnTv:
                startActivity(new Intent(GiftActivity.this, InviteActivity.class));
                break;
        }
    }


}
