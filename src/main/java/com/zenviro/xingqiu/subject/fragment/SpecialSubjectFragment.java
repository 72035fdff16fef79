/*
 * Shows a paged list of special topics fetched through SubjectViewModel.index. The RecyclerView
 * sits inside a NestedScrollView, and the scroll view detects the bottom. Pull-to-refresh resets
 * to page 1 and replaces the list, while reaching the bottom advances the page and appends. The
 * observer parses each reply into SpecialSubjecBean and either fills the list or shows the no-data
 * view. onContentReady calls the ViewModel at once, so it relies on observeViewModels having
 * created it first.
 */
package com.zenviro.xingqiu.subject.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.home.model.SubjectViewModel;
import com.zenviro.xingqiu.subject.adapter.SpecialSubjectAdapter;
import com.zenviro.xingqiu.subject.bean.SpecialSubjecBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * description : 特别专题
 */
@AndroidEntryPoint
public class SpecialSubjectFragment extends Hilt_SpecialSubjectFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;

    private SubjectViewModel subjectViewModel;

    private SpecialSubjectAdapter adapter;

    /**
     * 1-based page sent with each request; refresh resets it, each bottom hit raises it, and a
     * failed reply for a later page lowers it again.
     */
    private int page = 1;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        subjectViewModel.index(page + "");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                subjectViewModel.index(page + "");
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //NestedScrollView判断是否滑动到底部的方式
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The bottom offset is the child's height minus the viewport's, e.g. 3000
                    // minus 1200 gives scrollY 1800; each scroll change that lands exactly there
                    // requests the next page.
                    showProgressDialog();
                    page = page + 1;
                    subjectViewModel.index(page + "");
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new SpecialSubjectAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_special_subject;
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (subjectViewModel == null) {
            subjectViewModel = new ViewModelProvider(this).get(SubjectViewModel.class);
        }
        subjectViewModel.getIndexDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                // The refresh is finished on every reply before parsing, so the failure branch
                // below does not need to finish it.
                refreshLayout.finishRefresh();
                SpecialSubjecBean specialSubjecBean;
                try {
                    specialSubjecBean = new Gson().fromJson(s, SpecialSubjecBean.class);
                } catch (JsonParseException e) {
                    specialSubjecBean = null;
                }
                if (specialSubjecBean != null && specialSubjecBean.getData() != null && specialSubjecBean.getCode() == 200) {
                    List<SpecialSubjecBean.DataBean.ListBean> list = specialSubjecBean.getData().getList();
                    if (list != null && list.size() > 0) {
                        noDataRelate.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Page 1 replaces the list; later pages append.
                        if (page > 1) {
                            adapter.addData(list);
                        } else {
                            adapter.setData(list);
                        }
                    } else if (page > 1 && list != null && list.size() == 0 && adapter != null && adapter.getmList() != null && adapter.getmList().size() > 0) {
                        // An empty later page keeps the items already shown by setting the
                        // adapter's own list again.
                        adapter.setData(adapter.getmList());
                        noDataRelate.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // Reached for an empty first page, or for an empty page when nothing has
                        // been shown yet.
                        noDataRelate.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else if (page > 1) {
                    // E.g. a failed reply for page 4 sets page to 3, so the next bottom hit asks
                    // for page 4 again.
                    page = page - 1;
                }
            }
        });
    }
}
