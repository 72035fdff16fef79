/*
 * Displays a paged list fetched through MineViewModel.coinList for the type given by the data_type
 * extra, with pull-to-refresh and load-more at the bottom of the scroll view. observeViewModels
 * creates the view model and registers the one observer, and onContentReady sends the first
 * request and wires up refresh, scroll and the adapter. Every response arrives in that observer.
 * It uses the shared page field to decide whether to replace rows, append them, show the empty
 * view or roll the page back.
 */
package com.zenviro.xingqiu.mine.activity;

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
import com.zenviro.xingqiu.mine.adapter.GoldListAdapter;
import com.zenviro.xingqiu.mine.bean.CoinListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GoldListActivity extends Hilt_GoldListActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;

    /**
     * Created in observeViewModels, but onContentReady calls it directly, so observeViewModels
     * must have run first or that call throws NullPointerException.
     */
    private MineViewModel mineViewModel;
    private GoldListAdapter goldListAdapter;
    /**
     * Page of the last request: 1 means a fresh load and larger values mean append. It grows on
     * reaching the bottom, is reset by refresh, and drops by one when a load-more response fails.
     */
    private int page = 1;
    @BindView(R.id.showIdTv)
    AppCompatTextView showIdTv;

    /**
     * Read from the intent extra "data_type", or 0 when the extra is absent; InviteActivity sends
     * 1. It goes with every request, so refresh and load-more stay on the same list.
     */
    private int data_type = 0;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        showProgressDialog();
        data_type = getIntent().getIntExtra("data_type", 0);
        mineViewModel.coinList(page, data_type);
        showIdTv.setText("ID:" + SPUtils.getInstance().getString("show_id"));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the observer replaces the rows instead of
                // appending to them.
                page = 1;
                mineViewModel.coinList(page, data_type);

            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // 判断是否滑动到底
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // 执行你的加载更多操作
                    showProgressDialog();
                    // The bottom counts as reached when scrollY equals the child's height minus
                    // the viewport height. For example, 2400 px of content in a 1600 px view gives
                    // 800, and only that exact offset requests the next page.
                    page++;
                    mineViewModel.coinList(page, data_type);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goldListAdapter = new GoldListAdapter(GoldListActivity.this);
        recyclerView.setAdapter(goldListAdapter);
    }

    @OnClick({R.id.blackIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mineViewModel == null)
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        mineViewModel.getCoinListDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The dialog and the refresh indicator are stopped first, so they end whatever the
                // response holds, including a failure.
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                // A null string parses to null and falls through to the rollback branch.
                CoinListBean coinListBean = new Gson().fromJson(s, CoinListBean.class);
                if (coinListBean != null && coinListBean.getCode() == 200) {
                    List<CoinListBean.DataBean> dataBeans = coinListBean.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        noDataRelate.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The page sent with this request picks the mode: page 1 replaces the
                        // adapter's rows, and later pages are appended.
                        if (page > 1) {//加载更多
                            goldListAdapter.addData(dataBeans);
                        } else {//刷新
                            goldListAdapter.setData(dataBeans);

                        }
                    } else {
                        // An empty load-more page while rows are already shown keeps those rows
                        // visible. Otherwise, or when data is null, the no-data view appears.
                        if (page > 1 && dataBeans != null && dataBeans.size() == 0 &&
                                goldListAdapter != null &&
                                goldListAdapter.getmList() != null && goldListAdapter.getmList().size() > 0) {//加载更多
                            goldListAdapter.setData(goldListAdapter.getmList());
                            noDataRelate.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataRelate.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                } else if (page > 1) {
                    // A failed load-more steps back, so reaching the bottom again asks for the
                    // same page. Failing at page 3 leaves page at 2, and the next attempt requests
                    // 3 again.
                    page--;
                }
            }
        });


    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_gold_list;
    }

}
