/*
 * Shows a paged list of art items that CreateViewModel.artList loads, sending the page number as a
 * string. The first page is requested when the content is ready. Pull-to-refresh goes back to page
 * 1, and scrolling to the exact bottom of the NestedScrollView asks for the next page. The
 * LiveData observer parses each JSON reply with Gson, replaces or appends adapter rows, and
 * switches between the list and the no-data view. The page, loading and noMore fields are shared
 * by all three paths so that only one request is in flight at a time. observeViewModels must run
 * before onContentReady, because it is the only place createViewModel is set.
 */
package com.zenviro.xingqiu.create.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.adapter.CreateImgListAdapter;
import com.zenviro.xingqiu.create.bean.ArtListBean;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CreateImgListActivity extends Hilt_CreateImgListActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;//无任何数据时显示的页面

    /**
     * The back icon closes the screen, and it is the only id this handler acts on.
     */
    @OnClick({R.id.blackIv})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.blackIv) {
            finish();
        }

    }


    private CreateImgListAdapter adapter;
    private CreateViewModel createViewModel;
    /**
     * Starts at 1. It is raised before a later-page request and lowered again when that page fails
     * or comes back empty, so it always names the last page that loaded.
     */
    private int page = 1;//数据接口页数
    private boolean loading;//a request is in flight
    private boolean noMore;//the last later page came back empty

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_create_img_list;
    }


    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Setting loading before the first request stops refresh and scroll from sending a second
        // one before the reply arrives.
        showProgressDialog();
        loading = true;
        createViewModel.artList("" + page);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh while a request is pending only closes the spinner. Resetting page at
                // that moment would make the pending reply be treated as the wrong page.
                if (loading) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Clearing noMore lets bottom scrolling load further pages again once page 1 has
                // been reloaded.
                page = 1;
                noMore = false;
                loading = true;
                createViewModel.artList("" + page);
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view's single child holds the whole content, so its measured height
                // is the full scrollable height.
                View contentView = v.getChildAt(0);
                // The bottom is reached when scrollY equals content height minus viewport height,
                // e.g. 3000 - 1800 = 1200. When that exact value is hit while nothing is loading
                // and the end was not reached, page grows by one and another request goes out.
                if (!loading && !noMore && scrollY == (contentView.getMeasuredHeight() - v.getMeasuredHeight())) {
                    showProgressDialog();
                    loading = true;
                    page++;
                    createViewModel.artList("" + page);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new CreateImgListAdapter(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (createViewModel == null) {
            createViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }
        createViewModel.getArtList().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                // Every reply, failed ones included, ends the loading state and the spinners, so
                // new requests can start.
                dismissProgressDialog();
                loading = false;
                refreshLayout.finishRefresh();
                ArtListBean artListBean = new Gson().fromJson(string, ArtListBean.class);
                // A failed or unparsable later page steps page back, so the next bottom scroll
                // asks for the same page again. For example, page 3 fails, page returns to 2, and
                // the next scroll requests 3 again. A failed page 1 stays at 1.
                if ((artListBean == null || artListBean.getCode() != 200) && page > 1) {
                    page--;
                }
                if (artListBean != null) {
                    if (artListBean.getCode() == 200) {
                        List<ArtListBean.DataBean> list = artListBean.getData();
                        // Rows on page 1 replace the adapter contents, and rows on any later page
                        // are appended.
                        if (list != null && list.size() > 0) {
                            noDataRelate.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (page > 1) {
                                adapter.addData(list);
                            } else {
                                adapter.setData(list);
                            }
                        } else if (list != null && list.size() == 0) {
                            // An empty later page keeps the items already shown and marks the end.
                            // An empty first page shows the no-data view.
                            if (page > 1 && adapter != null && adapter.getmList() != null && adapter.getmList().size() > 0) {
                                noMore = true;
                                page--;
                                // The adapter is given its own current list, so the rows already
                                // shown stay in place.
                                adapter.setData(adapter.getmList());
                                noDataRelate.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataRelate.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // A reply with code 200 but no data list shows the no-data view.
                            // Non-200 replies leave both views as they were.
                            noDataRelate.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

    }
}
