/*
 * Shows an invitation screen: a count and a reward figure, a list of chat rules, and a paged list
 * of invited friends. onContentReady shows a progress dialog and asks the view model for the
 * summary. The summary observer fills the header and then asks for friend list page 1. Further
 * pages are requested when the NestedScrollView reaches its exact bottom. The fields page and
 * loading are shared by the scroll listener and the three observers, so that only one page request
 * is pending at a time and a page that fails or comes back empty is asked for again.
 */
package com.zenviro.xingqiu.create.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.basic.viewmodel.RequestState;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.adapter.InvitationAdapter;
import com.zenviro.xingqiu.create.adapter.InvitationListAdapter;
import com.zenviro.xingqiu.create.bean.PupilListBean;
import com.zenviro.xingqiu.create.bean.PupilindexBean;
import com.zenviro.xingqiu.create.model.CreateViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class InvitationActivity extends Hilt_InvitationActivity {

    private InvitationAdapter adapter;
    private InvitationListAdapter invitationListAdapter;
    @BindView(R.id.m1CountTv)
    AppCompatTextView m1CountTv;
    @BindView(R.id.m1RewardTv)
    AppCompatTextView m1RewardTv;
    @BindView(R.id.recyclerView)
    RecyclerView friendRecyclerView;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.relateView)
    RelativeLayout relateView;
    private CreateViewModel mineViewModel;
    /**
     * One-based number of the last friend list page requested; it steps back by one when that page
     * fails or comes back empty.
     */
    private int page = 1;
    /**
     * True while a list page request is waiting for its response.
     */
    private boolean loading;


    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Needs mineViewModel to have been assigned in observeViewModels before this runs.
        showProgressDialog();
        mineViewModel.GetPupilindex();
        // Both lists refuse to scroll on their own, so only the outer NestedScrollView scrolls and
        // its position alone drives paging.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        friendRecyclerView.setLayoutManager(manager);
        adapter = new InvitationAdapter(this);
        friendRecyclerView.setAdapter(adapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        recyclerView.setLayoutManager(manager2);
        invitationListAdapter = new InvitationListAdapter(this);
        recyclerView.setAdapter(invitationListAdapter);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 判断 NestedScrollView 是否滚动到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !loading) {
                    // 滚动到底部加载下一页
                    loading = true;
                    page += 1;
                    // The page number is sent as a String.
                    mineViewModel.GetPupilList(page + "");
                }
            }
        });
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_invitationimg;
    }

    @Override
    protected void observeViewModels() {
        mineViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        mineViewModel.getPupilindexDataSource().observe(this, response -> {
            // The summary reply is parsed from a JSON string with Gson; a null bean or null data
            // leaves the header views unchanged.
            dismissProgressDialog();
            PupilindexBean bean = new Gson().fromJson(response, PupilindexBean.class);
            if (bean != null) {
                if (bean.getData() != null) {
                    // Appending "" turns the value into a String, so setText shows it as text
                    // instead of resolving it as a resource id.
                    m1CountTv.setText(bean.getData().getM1Count() + "");
                    m1RewardTv.setText(bean.getData().getToday_free_nums() + "");
                    if ((bean.getData().getChat_rule() != null) && (bean.getData().getChat_rule().size() > 0)) {
                        invitationListAdapter.setData(bean.getData().getChat_rule());
                    }
                }
            }

            // Marks the request pending before sending it, so a bottom hit during the wait cannot
            // send a second request for the same page.
            loading = true;
            mineViewModel.GetPupilList(page + "");
        });
        mineViewModel.getPupilListDataSource().observe(this, response -> {
            loading = false;
            PupilListBean bean = new Gson().fromJson(response, PupilListBean.class);
            if ((bean == null || bean.getData() == null || bean.getData().size() == 0) && page > 1) {
                // 本页无数据，下次触底重新请求同一页
                page -= 1;
            }
            // An empty page 1 changes nothing: the adapter keeps its items and relateView keeps
            // its visibility.
            if (bean != null) {
                if (bean.getData() != null) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        relateView.setVisibility(View.VISIBLE);
                        // Page 1 replaces the adapter's items and later pages append to them.
                        // After an empty page has stepped page back, no data reaches this branch.
                        if (page > 1) {
                            adapter.addData(bean.getData());
                        } else {
                            adapter.setData(bean.getData());
                        }
                    }
                }
            }
        });
        // A failed list request gives no response: the next bottom hit asks for that page again.
        mineViewModel.getRequestState().observe(this, state -> {
            // Only a finish that comes while a list request is still marked pending counts. For
            // example, a failure on page 3 sets page back to 2, so the next bottom hit asks for
            // page 3 again.
            if (state == RequestState.FINISHED && loading) {
                loading = false;
                if (page > 1) {
                    page -= 1;
                }
            }
        });
    }


    /**
     * The back icon closes the screen. The button opens ShareActivity with no extras, so that
     * screen reads its "type" and tab extras as 0.
     */
    @OnClick({R.id.blackIv, R.id.buttonIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case R.id.buttonIv:
                startActivity(new Intent(InvitationActivity.this, ShareActivity.class));
                break;
        }
    }
}
