/*
 * Shows an invite summary screen. One MineViewModel.inviteIndex request fills a summary list, a
 * total and four tab titles with counts, then builds a tabbed pager of four fragments.
 * observeViewModels creates the view model and its observer, and onContentReady sends the request,
 * which must come after. Each successful response stores the invite link used by the click handler
 * and rebuilds the tabs through initTab. The outer NestedScrollView drives paging: the selected
 * page index, kept by the pager listener, picks which fragment hears that the scroll reached the
 * bottom.
 */
package com.zenviro.xingqiu.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.mine.adapter.InviteTypeAdapter;
import com.zenviro.xingqiu.mine.bean.InviteIndexBean;
import com.zenviro.xingqiu.mine.bean.TitleBean;
import com.zenviro.xingqiu.mine.fragment.InviteFragment;
import com.zenviro.xingqiu.mine.fragment.InviteM2Fragment;
import com.zenviro.xingqiu.mine.fragment.InviteM3Fragment;
import com.zenviro.xingqiu.mine.fragment.Invitem1Fragment;
import com.zenviro.xingqiu.mine.view.WrapContentHeightViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class InviteActivity extends Hilt_InviteActivity {
    @BindView(R.id.recyclerTopView)
    RecyclerView recyclerTopView;
    @BindView(R.id.tableLayout)
    TabLayout tableLayout;
    @BindView(R.id.view_pager)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.reiki_totalTv)
    AppCompatTextView reiki_totalTv;
    /**
     * Tab labels in pager order. Entry i names mFragments entry i, and the scroll switch uses the
     * same order.
     */
    private ArrayList<TitleBean> mTitles;
    private MineViewModel mineViewModel;
    private InviteTypeAdapter inviteTypeAdapter;

    /**
     * Never changed in this class; it goes with the one inviteIndex request.
     */
    private int page = 1;

    /**
     * Holds the four pager fragments; initTab refills it, and getItem and getCount read it.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private InviteFragment inviteFragment;
    private Invitem1Fragment invitem1Fragment;
    private InviteM2Fragment inviteM2Fragment;
    private InviteM3Fragment inviteM3Fragment;

    /**
     * Index of the selected pager page, set in onPageSelected and read by the scroll listener. Its
     * starting value of 0 matches the first page before any selection event.
     */
    private int position = 0;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        showProgressDialog();
        // mineViewModel is set in observeViewModels; if that has not run yet, this line throws
        // NullPointerException.
        mineViewModel.inviteIndex(page, 0);
        // Vertical scrolling is turned off so the summary list does not scroll on its own inside
        // the outer NestedScrollView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerTopView.setLayoutManager(linearLayoutManager);
        inviteTypeAdapter = new InviteTypeAdapter(this);
        recyclerTopView.setAdapter(inviteTypeAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mineViewModel == null)
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        mineViewModel.getInviteIndexDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                // Any parse or UI exception is printed and dropped, leaving the screen as it was;
                // the dialog has already been dismissed by then.
                try {
                    InviteIndexBean inviteIndexBean = new Gson().fromJson(s, InviteIndexBean.class);

                    if (inviteIndexBean != null && inviteIndexBean.getCode() == 200
                            && inviteIndexBean.getData() != null) {
                        InviteIndexBean.DataBean dataBean = inviteIndexBean.getData();
                        // invite_link stays null until a response arrives. The QR code handler
                        // prefixes "", so before then it passes the text "null".
                        invite_link = dataBean.getInvite_link();
                        inviteTypeAdapter.setData(dataBean.getSummary_data());
                        reiki_totalTv.setText("" + dataBean.getReiki_total());
                        // The old list is emptied before being replaced, so anything still holding
                        // it sees no titles. The pager adapter reads the field, so it gets the new
                        // list.
                        if (mTitles != null)
                            mTitles.clear();
                        mTitles = new ArrayList<>();
                        // Each label embeds its count; for example, invite_nums 5 gives "全部好友(5)".
                        // The second argument runs from 0 to 3 in tab order.
                        mTitles.add(new TitleBean("全部好友(" + dataBean.getInvite_nums() + ")", 0));

                        mTitles.add(new TitleBean("1级好友(" + dataBean.getInvite_nums_m1() + ")", 1));

                        mTitles.add(new TitleBean("2级好友(" + dataBean.getInvite_nums_m2() + ")", 2));

                        mTitles.add(new TitleBean("好友的团队(" + dataBean.getInvite_nums_team() + ")", 3));

                        // initTab needs mTitles filled first, because its tab loops take their
                        // size from it.
                        initTab();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


    }

    private String invite_link;

    @OnClick({R.id.blackIv, R.id.codeLinear, R.id.btnIv, R.id.msgLinear, R.id.gifLinear,
            R.id.copyUrlLinear, R.id.reiki_totalRelate
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case R.id.codeLinear://二维码邀请
                startActivity(new Intent(InviteActivity.this, CodeInviteActivity.class).putExtra("invite_link", "" + invite_link));
                break;
            case R.id.btnIv://立即邀请
                MobclickAgent.onEvent(this, "generate_poster");
                startActivity(new Intent(InviteActivity.this, InviteFriendActivity.class));
                break;
            case R.id.msgLinear://信息邀请
                startActivity(new Intent(InviteActivity.this, MessageInviteOrWakeFriendActivity.class));
                break;
            case R.id.gifLinear://邀请有礼
                startActivity(new Intent(InviteActivity.this, GiftActivity.class));
                break;
            case R.id.copyUrlLinear://复制邀请链接
                // Copying is skipped until a response has supplied the link.
                if (invite_link != null)
                    copy("" + invite_link);
                break;
            case R.id.reiki_totalRelate:
                // data_type 1 makes GoldListActivity request and page through its list with that
                // type.
                startActivity(new Intent(InviteActivity.this, GoldListActivity.class)
                        .putExtra("data_type", 1));
                break;
        }
    }


    /**
     * Held as fields but used only inside copy, which assigns both on each call.
     */
    private ClipboardManager cm;
    private ClipData mClipData;

    //点击执行复制操作
    private void copy(String content) {
        //获取剪贴板管理器

        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        mClipData = ClipData.newPlainText("Label", content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);

        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();

    }

    private MyPagerAdapter myPagerAdapter;

    private void initTab() {
        // Every call creates four new fragments, so a repeated response replaces each page's
        // fragment instance.
        inviteFragment = new InviteFragment();
        invitem1Fragment = new Invitem1Fragment();
        inviteM2Fragment = new InviteM2Fragment();
        inviteM3Fragment = new InviteM3Fragment();
        if (mFragments != null && mFragments.size() > 0)
            mFragments.clear();
        mFragments.add((inviteFragment));
        mFragments.add(invitem1Fragment);
        mFragments.add(inviteM2Fragment);
        mFragments.add(inviteM3Fragment);
        // Old page views are removed and a new adapter is set, so the pager asks getItem again for
        // the new fragment instances.
        viewPager.removeAllViews();
        viewPager.removeAllViewsInLayout();
        if (myPagerAdapter != null) {
            myPagerAdapter = null;
        }
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        //将TabLayout和ViewPager关联起来。
        tableLayout.setupWithViewPager(viewPager);
        // An indicator height of 0 hides the underline, leaving the text style from setTabTv as
        // the only sign of selection.
        tableLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tab = tableLayout.getTabAt(i);
            // Each tab gets the invite_view_tablayout view. setTabTv looks up tv_name inside it,
            // so that layout must contain this id.
            tab.setCustomView(R.layout.invite_view_tablayout);
        }

        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles all tabs whenever the selection changes.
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
                // Stored for the scroll listener so that bottom events reach the page on screen.
                InviteActivity.this.position = position;
                // Resizes the pager to the height of the selected page's view. Page views are
                // kept, since destroyItem does nothing.
                int height = mFragments.get(position).getView().getMeasuredHeight();
                // The cast requires the pager's parent to be a LinearLayout. A page view measuring
                // 1200 px sets the pager height to 1200 px, which moves where the outer scroll's
                // bottom lies.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                params.height = height;
                viewPager.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setOnScrollChangeListener replaces any earlier listener, so repeated initTab calls leave
        // only one bottom handler.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // 判断是否滑动到底
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // 执行你的加载更多操作
                    switch (position) {
                        // Bottom detection works as in GoldListActivity: scrollY must equal the
                        // content height minus the viewport height. The event goes only to the
                        // fragment at the selected position and is skipped if that fragment is
                        // null.
                        case 0:
                            if (inviteFragment != null)
                                inviteFragment.onScrollChange();
                            break;
                        case 1:
                            if (invitem1Fragment != null)
                                invitem1Fragment.onScrollChange();
                            break;
                        case 2:
                            if (inviteM2Fragment != null)
                                inviteM2Fragment.onScrollChange();
                            break;
                        case 3:
                            if (inviteM3Fragment != null)
                                inviteM3Fragment.onScrollChange();
                            break;
                    }
                }
            }
        });


        // Styles the tabs for the selection that exists when the tabs are built.
        setTabTv();

    }

    private void setTabTv() {
        // Walks every tab: the selected one gets fake bold white text and the rest get plain gray
        // text. All keep a text size of 10, in sp, the unit setTextSize(float) uses.
        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tab = tableLayout.getTabAt(i);
            View tabLayout0 = tab.getCustomView();
            TextView tabTitleTv = tabLayout0.findViewById(R.id.tv_name);
            TextPaint tp = tabTitleTv.getPaint();
            if (i == tableLayout.getSelectedTabPosition()) {
                //粗体字
                tp.setFakeBoldText(true);
                tabTitleTv.setTextSize(10);
                tabTitleTv.setText(mTitles.get(i).getTitle());
                tabTitleTv.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tp.setFakeBoldText(false);
                tabTitleTv.setTextSize(10);
                tabTitleTv.setText(mTitles.get(i).getTitle());
                tabTitleTv.setTextColor(Color.parseColor("#7A7A8D"));
            }
        }
    }

    /**
     * Serves the fragments in mFragments by index, with titles from mTitles at the same index;
     * setupWithViewPager uses those titles as tab labels.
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
            return mTitles.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are kept alive instead of being destroyed
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every item as changed, so a data-set change makes the pager drop
            // and re-request all pages.
            return POSITION_NONE;
        }
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_invite;
    }

}
