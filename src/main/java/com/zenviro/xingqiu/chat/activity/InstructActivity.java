/*
 * Shows categorized instructions as swipeable tabs over a translucent background. onContentReady
 * records the instance in the static field, shows a progress dialog and asks ChatViewModel for the
 * instruction list. The observer in observeViewModels parses the reply into InstructListBean,
 * replaces the category and fragment lists, and calls initTab. initTab builds one InstructFragment
 * per category, each given its items as JSON plus the intent's type, and wires them to the
 * ViewPager and TabLayout. setTabTv restyles every tab whenever the selection changes. Both close
 * ids finish the activity.
 */
package com.zenviro.xingqiu.chat.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.InstructListBean;
import com.zenviro.xingqiu.chat.fragment.InstructFragment;
import com.zenviro.xingqiu.chat.model.ChatViewModel;

import java.util.ArrayList;
import java.util.List;

public class InstructActivity extends Hilt_InstructActivity {

    /**
     * Passed unchanged to every fragment.
     */
    private String type;
    @BindView(R.id.tableLayout)
    TabLayout tableLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Index-aligned with mTitles; the pager adapter reads both lists by the same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Replaced by the server's category list on each result.
     */
    private List<InstructListBean.DataBean> mTitles;
    /**
     * Created in observeViewModels; onContentReady calls instructList on it, so it must exist
     * before that.
     */
    private ChatViewModel chatViewModel;

    /**
     * Each new instance assigns itself here in onContentReady; onDestroy clears it if it still
     * refers to that instance.
     */
    public static Activity activity;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        activity = this;
        // Alpha 0xBF is 191/255, so the window is about 75% opaque black.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#BF000000")));// 半透明
        type = getIntent().getStringExtra("type");
        // Dismissed by the instruction-list observer when the reply arrives.
        showProgressDialog();
        chatViewModel.instructList();
    }

    /**
     * Expects mTitles to be set and mFragments to be empty. A list of 3 categories yields 3
     * fragments and 3 tabs.
     */
    private void initTab() {
        for (int i = 0; i < mTitles.size(); i++) {
            InstructFragment fragment = new InstructFragment();
            Bundle bundle = new Bundle();
            List<InstructListBean.DataBean.ListBean> list = mTitles.get(i).getList();
            // Each fragment receives only its own category's items, serialized as a JSON string.
            bundle.putString("listJson", new Gson().toJson(list));
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // Clears old page views before a new adapter replaces the previous one.
        viewPager.removeAllViews();
        viewPager.removeAllViewsInLayout();
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        // Creates one tab per page, titled by getPageTitle, so getTabAt(i) is non-null for every i
        // below mTitles.size().
        tableLayout.setupWithViewPager(viewPager);
        // Hides the default underline; the ivIv image in each custom view marks the selection
        // instead.
        tableLayout.setSelectedTabIndicatorHeight(0);

        for (int i = 0; i < mTitles.size(); i++) {
            // Replaces the default tab view; setTabTv later finds tv_name and ivIv inside it.
            tableLayout
                    .getTabAt(i)
                    .setCustomView(R.layout.instruct_view_tablayout);
        }

        // 设置显示
        tableLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Restyles all tabs, not just the selected one, so the previously selected
                        // tab loses its highlight.
                        setTabTv();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

        // Styles the tabs once for the selection that exists right after setup.
        setTabTv();
    }

    /**
     * Only weight, colour and the image change between states, since both branches use 12f. The
     * selected tab is bold white with ivIv visible; the others are plain #8C8C9D. INVISIBLE still
     * keeps ivIv's space, so tab sizes do not shift when the selection moves.
     */
    private void setTabTv() {
        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tabAt = this.tableLayout.getTabAt(i);
            AppCompatTextView tv_name = tabAt.getCustomView().findViewById(R.id.tv_name);
            AppCompatImageView ivIv = tabAt.getCustomView().findViewById(R.id.ivIv);
            // Fake bold is set on the text's own paint, so it must be reset to false for
            // unselected tabs.
            TextPaint paint = tv_name.getPaint();
            if (i != tableLayout.getSelectedTabPosition()) {
                paint.setFakeBoldText(false);
                tv_name.setTextSize(12f);
                tv_name.setText(mTitles.get(i).getType_name());
                tv_name.setTextColor(Color.parseColor("#8C8C9D"));
                ivIv.setVisibility(View.INVISIBLE);
            } else {
                paint.setFakeBoldText(true);
                ivIv.setVisibility(View.VISIBLE);
                tv_name.setTextSize(12f);
                tv_name.setText(mTitles.get(i).getType_name());
                tv_name.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @OnClick({
            com.zenviro.xingqiu.R.id.closeTv, com.zenviro.xingqiu.R.id.viewClose
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeTv:
            case R.id.viewClose:
                finish();
                break;
        }
    }

    /**
     * getCount reads mFragments while getPageTitle reads mTitles, so both lists must have the same
     * length.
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
            return mTitles.get(position).getType_name();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * The superclass is never called, so pages that leave the screen are not removed and their
         * state is not saved.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        /**
         * POSITION_NONE tells the ViewPager every page changed, so it rebuilds pages after a data
         * change.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        chatViewModel
                .getInstructListDataSource()
                .observe(
                        this,
                        new Observer<String>() {
                            @Override
                            public void onChanged(String result) {
                                // Runs before parsing, so the dialog closes even when the reply
                                // has no data.
                                dismissProgressDialog();
                                // Gson returns null for a null string, which the check below
                                // treats as no data.
                                InstructListBean instructionListModel =
                                        new Gson().fromJson(result, InstructListBean.class);
                                if (instructionListModel == null
                                        || instructionListModel.getData() == null) {
                                    return;
                                }
                                List<InstructListBean.DataBean> dataModels =
                                        instructionListModel.getData();
                                // Clearing mTitles empties the previous server list object itself
                                // before it is replaced.
                                if (mTitles != null) {
                                    mTitles.clear();
                                }
                                if (mFragments != null) {
                                    mFragments.clear();
                                }
                                mTitles = new ArrayList<>();
                                // mTitles now refers to the server's list directly, not a copy.
                                mTitles = dataModels;
                                initTab();
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getMLayoutRes() {
        // The layout must contain tableLayout, view_pager, closeTv and viewClose, which the
        // binding requires.
        return R.layout.activity_instruct;
    }
}
