/*
 * Shows a paged list along with a title taken from the same response. Pages are requested through
 * MineViewModel.artList, with the page number passed as a string. Resuming the screen and
 * pull-to-refresh both reset to page 1, while scrolling to the bottom of the NestedScrollView asks
 * for the next page. Every response comes back as JSON through the LiveData that observeViewModels
 * subscribes to. The observer replaces the rows on page 1 and appends them on later pages,
 * switching between the list and the no-data view. observeViewModels creates the view model, so it
 * must run before onResume or onContentReady use it.
 */
package com.zenviro.xingqiu.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.mine.adapter.M1ListAdapter;
import com.zenviro.xingqiu.mine.bean.M1IndexBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * M1活动
 */
public class M1Activity extends Hilt_M1Activity {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;
    @BindView(R.id.activity_tileTv)
    AppCompatTextView activity_tileTv;
    @BindView(R.id.showIdTv)
    AppCompatTextView showIdTv;
    /**
     * The page the next response belongs to. The observer reads it to choose between replacing and
     * appending rows, so it must be set before each request is sent.
     */
    private int page = 1;
    private MineViewModel mineViewModel;
    private M1ListAdapter adapter;


    /**
     * Reloads from page 1 on every resume, so the observer replaces the existing rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        mineViewModel.artList("" + page);
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // The observer dismisses this dialog when the response arrives.
        showProgressDialog();
        showIdTv.setText("ID:" + SPUtils.getInstance().getString("show_id"));
        mineViewModel.artList("" + page);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the observer call setData, so refreshed rows replace the
                // old ones instead of being appended.
                page = 1;
                mineViewModel.artList("" + page);
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // NestedScrollView设置模拟上拉加载更多
                View contentView = view.getChildAt(0);
                // This is the largest scrollY the view can reach. Example: content 3000 px tall in
                // an 1800 px viewport gives 1200, so the next page is requested only when scrollY
                // equals exactly 1200.
                int relativelyDistance = contentView.getMeasuredHeight() - view.getMeasuredHeight();
                int currentDistance = scrollY;
                if (currentDistance == relativelyDistance) {
                    showProgressDialog();
                    // page is incremented before the request, so the observer sees page > 1 and
                    // appends.
                    page++;
                    mineViewModel.artList("" + page);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        adapter = new M1ListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_m1;
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getArtList().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                // Both indicators stop on every emission, including responses that are rejected
                // below.
                refreshLayout.finishRefresh();
                // A null string yields null, and malformed JSON makes Gson throw.
                M1IndexBean m1IndexBean = new Gson().fromJson(s, M1IndexBean.class);
                if (m1IndexBean != null) {
                    // Any code other than 200 leaves the title, the rows and their visibility as
                    // they were.
                    if (m1IndexBean.getCode() == 200) {
                        if (m1IndexBean.getData() != null) {
                            // The title is updated from every accepted response, whatever page it
                            // belongs to.
                            activity_tileTv.setText("" + m1IndexBean.getData().getActivity_tile());
                            if (m1IndexBean.getData().getList() != null) {
                                // A null list, or an empty first page, shows the no-data view and
                                // hides the list; an empty later page keeps the loaded rows.
                                if (m1IndexBean.getData().getList().size() > 0) {
                                    List<M1IndexBean.DataBean.ListBean> list = m1IndexBean.getData().getList();
                                    if (list != null) {
                                        if (list.size() > 0) {
                                            noDataRelate.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            // Example: the first response, or any response after a
                                            // refresh, has page 1 and replaces the rows; after two
                                            // bottom scrolls page is 3 and the rows are appended.
                                            if (page > 1) {
                                                adapter.addData(list);
                                            } else {
                                                adapter.setData(list);
                                            }
                                        } else if (list != null) {
                                            if (list.size() == 0 && adapter != null && adapter.getmList() != null && adapter.getmList().size() > 0) {
                                                adapter.setData(adapter.getmList());
                                                noDataRelate.setVisibility(View.GONE);
                                                recyclerView.setVisibility(View.VISIBLE);
                                            } else {
                                                noDataRelate.setVisibility(View.VISIBLE);
                                                recyclerView.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else if (page > 1 && adapter != null && adapter.getmList() != null && adapter.getmList().size() > 0) {
                                    noDataRelate.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    noDataRelate.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                noDataRelate.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

        });
    }


    /**
     * Both ids are wired to this one method, so the branch on getId decides the action.
     */
    @OnClick({R.id.blackIv, R.id.btnTv})
    public void onClick(View view) {
        if (view.getId() == R.id.blackIv) {
            finish();
        } else if (view.getId() == R.id.btnTv) {
            startActivity(new Intent(this, InviteActivity.class));
        }
    }
}
