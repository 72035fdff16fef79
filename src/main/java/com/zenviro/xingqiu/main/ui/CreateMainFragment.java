/*
 * Home tab screen with a two-page pager (creation page and assistant page) below a header showing
 * coins, M1 points, VIP badge and a themed top image. initTab builds the pager and custom tab
 * views once the content is ready. observeViewModels subscribes to the home-data stream, and
 * onResume or becoming visible requests a refresh through chatViewModel.indexHome(), whose JSON
 * reply updates the header. Header clicks open the create list, VIP, gold or M1 screens. The VIP
 * choice depends on flags stored in SPUtils.
 */
package com.zenviro.xingqiu.main.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.InstructVipActivity;
import com.zenviro.xingqiu.chat.activity.PayVipActivity;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.chat.bean.IndexHomeBean;
import com.zenviro.xingqiu.chat.fragment.AssistantFragment;
import com.zenviro.xingqiu.chat.model.ChatViewModel;
import com.zenviro.xingqiu.create.activity.CreateListActivity;
import com.zenviro.xingqiu.create.fragment.CreateFragment;
import com.zenviro.xingqiu.mine.activity.GoldActivity;
import com.zenviro.xingqiu.mine.activity.M1Activity;

import java.util.ArrayList;

public class CreateMainFragment extends Hilt_CreateMainFragment {

    @BindView(R.id.topIv)
    AppCompatImageView topIv;
    @BindView(R.id.createBtn)
    AppCompatImageView createBtn;

    @BindView(R.id.vipIv)
    AppCompatImageView vipIv;
    @BindView(R.id.goldTv)
    AppCompatTextView goldTv;

    @BindView(R.id.m1Tv)
    AppCompatTextView m1Tv;

    @BindView(R.id.tableLayout)
    TabLayout tableLayout;
    @BindView(com.bytedance.pangrowthsdk.R.id.view_pager)
    ViewPager viewPager;


    /**
     * Last visibility hint seen, so a refresh is requested only when the fragment turns visible,
     * not on repeated hints.
     */
    private boolean isVisibleToUserInFrag;
    /**
     * Created lazily in observeViewModels and reused afterwards. onResume and setUserVisibleHint
     * depend on it already existing.
     */
    private ChatViewModel chatViewModel;

    private ArrayList<String> mTitles;

    private CreateFragment createFragment;
    private AssistantFragment assistantFragment;

    /**
     * Pages in pager order; must stay the same length as mTitles because the adapter reads counts
     * and titles from both.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_create_main;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        initTab();
    }

    @Override
    public void onResume() {
        super.onResume();
        // No null check here, unlike setUserVisibleHint, so observeViewModels must already have
        // created chatViewModel.
        chatViewModel.indexHome();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only on a change. For example, false then true triggers one indexHome call, and a
        // second true does nothing.
        if (isVisibleToUserInFrag != isVisibleToUser) {
            if (isVisibleToUser) {
                // The hint can arrive before observeViewModels has created the view model, so the
                // refresh is skipped in that case.
                if (chatViewModel!=null){
                    chatViewModel.indexHome();
                }
            }
            isVisibleToUserInFrag = isVisibleToUser;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();

        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        // Clearing this fragment's earlier observers keeps a repeated observeViewModels call from
        // handling each reply twice.
        chatViewModel.getIndexhomeDataSource().removeObservers(this);
        chatViewModel.getIndexhomeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                // Gson returns null for a null or empty string, and the null check below then
                // skips the update silently.
                IndexHomeBean bean = new Gson().fromJson(s, IndexHomeBean.class);
                if (bean != null) {
                    // Only code 200 with a data body updates the header. Any other reply shows its
                    // msg, which appears as "null" when absent because of the string
                    // concatenation.
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        IndexHomeBean.DataBean data = bean.getData();
                        goldTv.setText(data.getCoin() + "");
                        // Stores ai_type as a string in shared preferences for later reads
                        // elsewhere.
                        SPUtils.getInstance().put("ai_type", data.getAi_type() + "");
                        // Only "0" and "1" choose a top image; other values leave the current
                        // image in place.
                        switch (data.getAi_type()) {
                            case "0":
                                topIv.setImageResource(R.mipmap.create_main_top_bg_1);
                                break;
                            case "1":
                                topIv.setImageResource(R.mipmap.create_main_top_bg_2);
                                break;
                        }

                        m1Tv.setText(data.getM1_integral() + "");

                        // VIP types 1 to 3 pick their own badge; any other value falls back to the
                        // type 1 badge.
                        switch (data.getVip_type()) {
                            case 1:
                                vipIv.setBackgroundResource(R.mipmap.chat_vip_ic);
                                break;
                            case 2:
                                vipIv.setBackgroundResource(R.mipmap.chat_vip_ic_2);
                                break;
                            case 3:
                                vipIv.setBackgroundResource(R.mipmap.chat_vip_ic_3);
                                break;
                            default:
                                vipIv.setBackgroundResource(R.mipmap.chat_vip_ic);
                                break;
                        }

                    } else {
                        Toast.makeText(getContext(), bean.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @OnClick({R.id.createBtn, R.id.vipIv, R.id.goldTv, R.id.m1Tv})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.createBtn:
                startActivity(new Intent(getContext(), CreateListActivity.class));
                break;
            case R.id.vipIv:
                // is_bx equal to 1 takes priority. Otherwise vip_page_type 2 opens the pay screen,
                // and every other value opens the standard VIP screen.
                if (SPUtils.getInstance().getInt("is_bx", 0) == 1) {
                    startActivity(new Intent(getContext(), InstructVipActivity.class));
                } else {
                    if (SPUtils.getInstance().getInt("vip_page_type") == 2) {
                        startActivity(new Intent(getContext(), PayVipActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), VipActivity.class));
                    }
                }
                break;
            case R.id.goldTv:
                startActivity(new Intent(getContext(), GoldActivity.class));
                break;
            case R.id.m1Tv:
                intent = new Intent(getContext(), M1Activity.class);
                // Starts the activity through the fragment's Context, not the fragment itself.
                getContext().startActivity(intent);
                break;
        }

    }

    /**
     * Builds titles and pages first, because the adapter and the custom tab loop read their sizes.
     * Tabs must exist before setTabTv restyles them.
     */
    private void initTab() {
        mTitles = new ArrayList<>();
        mTitles.add("Ai创作大师");
        mTitles.add("Ai私人助理");
        createFragment = new CreateFragment();
        assistantFragment = new AssistantFragment();


        // Lets the creation page switch the pager to the assistant page, index 1.
        createFragment.setCreateClick(new CreateFragment.CreateClick() {
            @Override
            public void createClick() {
                viewPager.setCurrentItem(1);
            }
        });

        // Lets the assistant page switch the pager back to the creation page, index 0.
        assistantFragment.setAssistantClick(new AssistantFragment.AssistantClick() {
            @Override
            public void AssistantClick() {
                viewPager.setCurrentItem(0);
            }
        });

        // Clearing first keeps a repeated initTab from appending duplicate pages.
        mFragments.clear();
        mFragments.add(createFragment);
        mFragments.add(assistantFragment);
        viewPager.removeAllViews();
        viewPager.removeAllViewsInLayout();
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom views must
        // be set after this call. There is one tab per title because both lists hold two entries.
        tableLayout.setupWithViewPager(viewPager);
        // Zero height hides the stock indicator; the custom view's image shows the selection
        // instead.
        tableLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < mTitles.size(); i++) {
            tableLayout.getTabAt(i).setCustomView(R.layout.create_main_view_tablayout);
        }

        // Restyles every tab on each selection. Unselect and reselect need no work because
        // setTabTv redraws all tabs.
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

        // The create button is visible only on the creation page. It stays invisible rather than
        // gone, so the layout does not shift.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    createBtn.setVisibility(View.VISIBLE);
                } else {
                    createBtn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles the tabs for the initial selection, which does not fire the selection listener
        // above.
        setTabTv();
    }


    /**
     * Pager adapter that serves the fragment's own mFragments and mTitles lists.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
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

        /**
         * Left empty, so pages leaving the retained range are not removed by the base class.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getItemPosition(Object object) {
            // Treats every page as changed, so a data-set change rebuilds all pages.
            return POSITION_NONE;
        }
    }


    /**
     * Redraws all tabs from the current selection. The selected tab gets bold white text and a
     * visible marker image. The others get regular grey text with the image invisible, keeping its
     * space. Both states use 14sp text.
     */
    private void setTabTv() {
        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tab = tableLayout.getTabAt(i);//获得每一个tab
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
            AppCompatImageView iv = (AppCompatImageView) tab.getCustomView().findViewById(R.id.iv);
            TextPaint paint = tv.getPaint();
            if (i != tableLayout.getSelectedTabPosition()) {
                paint.setFakeBoldText(false);
                tv.setTextSize(14);
                tv.setText(mTitles.get(i));
                tv.setTextColor(Color.parseColor("#757594"));
                iv.setVisibility(View.INVISIBLE);
            } else {
                paint.setFakeBoldText(true);
                tv.setTextSize(14);
                tv.setText(mTitles.get(i));
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                iv.setVisibility(View.VISIBLE);
            }
        }
    }


}
