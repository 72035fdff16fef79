/*
 * Shows the current user's fortune records as a paged list, with pull-to-refresh and load-more
 * when scrolled to the bottom. The refresh listener, the scroll listener and the list observer
 * share page, loading and noMore. Each request sets loading, and every response clears it. An
 * empty page after the first sets noMore. The observer replaces the adapter's data for page 1 and
 * appends for later pages, switching between the list and the empty placeholder.
 */
package com.zenviro.xingqiu.fortune.acticity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.gson.JsonParseException;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.fortune.adapter.FortuneListAdapter;
import com.zenviro.xingqiu.fortune.bean.FortuneListBean;
import com.zenviro.xingqiu.fortune.model.FortuneViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FortuneListActivity extends Hilt_FortuneListActivity {

    @BindView(R.id.showIdTv)
    AppCompatTextView showIdTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FortuneViewModel fortuneViewModel;
    private FortuneListAdapter fortuneListAdapter;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Number of the most recently requested page. It starts at 1 and is reset to 1 by a refresh.
     */
    private int page = 1;
    /**
     * True while a list request is outstanding. It blocks load-more and is cleared by any
     * response, even one that cannot be parsed.
     */
    private boolean loading;
    /**
     * Set when a page after the first comes back as an empty list, which stops further load-more.
     * Only a refresh clears it.
     */
    private boolean noMore;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_fortune_list;
    }


    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        showProgressDialog();
        // Setting loading before the first request keeps the scroll listener from asking for page
        // 2 until page 1 has answered.
        loading = true;
        fortuneViewModel.list("" + page);

        // SPUtils returns an empty string for a missing key, so this shows "ID:" alone when
        // show_id was never stored.
        showIdTv.setText("ID:" + SPUtils.getInstance().getString("show_id"));


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over at page 1 and re-enables load-more, so the observer will
                // replace the list rather than append to it.
                page = 1;
                noMore = false;
                loading = true;
                fortuneViewModel.list("" + page);
            }
        });


        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrolled exactly to the bottom. For example, 3000 px of content
                // in an 1800 px view triggers at scrollY 1200. No request goes out while one is
                // pending or after an empty page has been returned.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()
                        && !loading && !noMore) {
                    loading = true;
                    showProgressDialog();
                    page++;
                    fortuneViewModel.list("" + page);
                }
            }

        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fortuneListAdapter = new FortuneListAdapter(this);
        recyclerView.setAdapter(fortuneListAdapter);

    }

    @OnClick(R.id.blackIv)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.blackIv) {
            finish();
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (fortuneViewModel == null) {
            fortuneViewModel = new ViewModelProvider(this).get(FortuneViewModel.class);
        }

        fortuneViewModel.getListDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // These run before parsing, so even a failed or unparsable response stops the
                // spinner, closes the dialog and lets paging continue.
                loading = false;
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                // A body that cannot be parsed is treated like a missing one.
                FortuneListBean bean;
                try {
                    bean = new Gson().fromJson(data, FortuneListBean.class);
                } catch (JsonParseException e) {
                    bean = null;
                }
                // A non-200 code or null bean leaves the list and placeholder exactly as they
                // were.
                if (bean != null && bean.getCode() == 200) {
                    List<FortuneListBean.DataBean> data1 = bean.getData();
                    if (data1 != null && data1.size() > 0) {
                        noDataRelate.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // page 1 (first load or refresh) replaces the rows; any later page
                        // appends.
                        if (page > 1) {
                            fortuneListAdapter.addData(data1);
                        } else {
                            fortuneListAdapter.setData(data1);
                        }
                    } else {
                        if (data1 != null && page > 1) {
                            noMore = true;
                        }
                        // An empty page while rows are already shown keeps them visible. For
                        // example, page 3 returning [] after two filled pages sets noMore and
                        // leaves the list up.
                        if (data1 != null && data1.size() == 0
                                && fortuneListAdapter != null
                                && fortuneListAdapter.getmList() != null
                                && fortuneListAdapter.getmList().size() > 0
                        ) {
                            fortuneListAdapter.setData(fortuneListAdapter.getmList());
                            noDataRelate.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // Reached when data is null, or when it is empty and nothing is
                            // displayed yet, such as page 1 returning [].
                            noDataRelate.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }
}
