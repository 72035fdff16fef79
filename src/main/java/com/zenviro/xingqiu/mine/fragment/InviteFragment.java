/*
 * Paged list of invite entries for a type read from the arguments. Requests go through
 * MineViewModel.inviteIndex(page, type), and a single observer on its LiveData handles every
 * reply, using the shared page field to tell a first page from a later one. page is reset to 1 by
 * pull-to-refresh and on each resume, raised by onScrollChange, and rolled back when a later-page
 * reply fails. The list cannot scroll by itself, so further pages load only when a host calls
 * onScrollChange.
 */
package com.zenviro.xingqiu.mine.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.fragment.BaseFragment;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.mine.adapter.InviteListAdapter;
import com.zenviro.xingqiu.mine.bean.InviteIndexBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * @Description: 列表
 */

@AndroidEntryPoint
public class InviteFragment extends Hilt_InviteFragment {
    private MineViewModel mineViewModel;
    private InviteListAdapter inviteListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;
    /**
     * Last page requested: 1 means the reply replaces the list, and above 1 means it is appended.
     */
    private int page = 1;
    /**
     * Defaults to 0 when the arguments hold no "type".
     */
    private int type;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        if(getArguments()!=null){
            type = getArguments().getInt("type");
            Log.e("测试","type："+type);
        }
        // Vertical scrolling is turned off for the list itself, so paging depends on
        // onScrollChange being called from outside.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        recyclerView.setLayoutManager(manager);
        inviteListAdapter = new InviteListAdapter(getContext());
        recyclerView.setAdapter(inviteListAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the reply replaces the list.
                page = 1;
                mineViewModel.inviteIndex(page,type);
            }
        });

    }

    /**
     * 滚动加载
     */
    public void onScrollChange() {
        // Does nothing until the view model exists. page is raised before the request so the reply
        // is appended, and the observer closes the progress dialog.
        if(mineViewModel!=null){
            showProgressDialog();
            page= page+1;
            mineViewModel.inviteIndex(page,type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 so the response replaces the list.
        page = 1;
        // Relies on observeViewModels having created mineViewModel before the first resume;
        // otherwise this call throws.
        mineViewModel.inviteIndex(page,type);
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mineViewModel == null) {
            // Created on the first call and reused on later ones.
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getInviteIndexDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Every reply, good or bad, closes the progress dialog and ends any
                // pull-to-refresh.
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                InviteIndexBean bean = new Gson().fromJson(s, InviteIndexBean.class);
                // A failed later page is rolled back so the next scroll asks for it again; for
                // example, page 3 failing leaves page at 2. A failed first page changes nothing
                // and leaves the list as it was.
                if((bean==null||bean.getCode()!=200||bean.getData()==null)&&page>1){
                    page = page-1;
                }
                if(bean!=null&& bean.getCode()==200&&bean.getData()!=null){
                    InviteIndexBean.DataBean dataBean = bean.getData();
                    // First page: replace the list, or show the empty view when no entries came
                    // back.
                    if(page<=1){
                        List<InviteIndexBean.DataBean.InviteListBean> inviteListBeans = dataBean.getInvite_list();
                        if(inviteListBeans!=null&&inviteListBeans.size()>0){
                            noDataRelate.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            inviteListAdapter.setData(inviteListBeans);
                        }else{
                            noDataRelate.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }else{
                        List<InviteIndexBean.DataBean.InviteListBean> inviteListBeans = dataBean.getInvite_list();
                        if(inviteListBeans!=null && inviteListBeans.size()>0){
                            noDataRelate.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if(page>1){
                                inviteListAdapter.addData(inviteListBeans);
                            }else{
                                inviteListAdapter.setData(inviteListBeans);
                            }
                        }else{
                            // A later page with an empty list keeps the loaded items visible by
                            // setting the adapter's own list again; the empty view appears only
                            // when nothing was loaded before. page is not rolled back here, so the
                            // next scroll asks for the page after this one.
                            if(inviteListBeans!=null&&inviteListBeans.size()==0&&inviteListAdapter!=null&&inviteListAdapter.getmList()!=null&&inviteListAdapter.getmList().size()>0){
                                inviteListAdapter.setData(inviteListAdapter.getmList());
                                noDataRelate.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }else{
                                noDataRelate.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }
    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_invite;
    }
}
