/*
 * Shows one paged list of invite records in a RecyclerView, with pull-to-refresh and an
 * empty-state view, fetched through MineViewModel.inviteIndex with the page number and the
 * constant 1. onResume and pull-to-refresh load page 1, and the public onScrollChange loads the
 * next one. Replies arrive as JSON strings on the LiveData observed in observeViewModels. The
 * observer parses them with Gson and either replaces the adapter's rows (page 1) or appends them
 * (later pages). The page field is shared by request and reply, so observeViewModels must run
 * before any request is sent.
 */
package com.zenviro.xingqiu.mine.fragment;

import android.os.Bundle;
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
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.mine.adapter.InviteListAdapter;
import com.zenviro.xingqiu.mine.bean.InviteIndexBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class Invitem1Fragment extends Hilt_Invitem1Fragment{

    /**
     * Assigned in observeViewModels. The refresh listener and onResume use it unchecked; only
     * onScrollChange checks it for null.
     */
    private MineViewModel mineViewModel;
    private InviteListAdapter inviteListAdapter;
    /**
     * Last page requested. The observer reads it to choose replacing (1) or appending (above 1).
     * Because it changes only by reset, ++ and a guarded --, it never falls below 1.
     */
    private int page = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;

    @Override
    public void onContentReady(Bundle bundle) {
        super.onContentReady(bundle);

        // Vertical scrolling is switched off on the list itself, so the RecyclerView does not
        // scroll on its own and the next page loads only when onScrollChange is called.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        inviteListAdapter = new InviteListAdapter(getContext());
        recyclerView.setAdapter(inviteListAdapter);


        // Pull-to-refresh goes back to page 1 so the reply replaces the list. It needs
        // mineViewModel already set by observeViewModels.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                page=1;
                mineViewModel.inviteIndex(page, 1);
            }
        });
    }

    /**
     * Public hook for the next page; it does nothing before mineViewModel is set. page goes up
     * before the request so the observer appends the reply, and the observer brings it back down
     * if the reply is rejected. The progress dialog is dismissed when a reply arrives.
     */
    public void onScrollChange(){
        if(mineViewModel != null){
            showProgressDialog();
            page++;
            mineViewModel.inviteIndex(page, 1);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Requires observeViewModels to have set mineViewModel. Reloads from the first page, so
        // the reply replaces the list instead of appending rows already shown.
        page=1;
        mineViewModel.inviteIndex(page, 1);
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Keeps an existing reference if called again; ViewModelProvider(this) scopes the
        // ViewModel to this fragment.
        if(mineViewModel == null){
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getInviteIndexDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The dialog and the refresh spinner are ended before parsing, so they stop even
                // when the reply is rejected or cannot be parsed.
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                // Malformed JSON throws from here. A null bean, a code other than 200 or null data
                // leaves the views unchanged and steps an advanced page back.
                InviteIndexBean bean = new Gson().fromJson(s, InviteIndexBean.class);
                // Example: onScrollChange has moved page from 1 to 2, and the reply has code 401.
                // page returns to 1, so the next scroll asks for page 2 again.
                if((bean == null || bean.getCode() != 200 || bean.getData() == null) && page > 1){
                    page--;
                }
                if(bean != null && bean.getCode() == 200 && bean.getData() != null){
                    InviteIndexBean.DataBean data = bean.getData();

                    // Page 1 replaces the adapter's rows. A null or empty list hides the
                    // RecyclerView and shows noDataRelate.
                    if(page <= 1) {
                        List<InviteIndexBean.DataBean.InviteListBean> invite_list = data.getInvite_list();
                        if (invite_list != null && invite_list.size() > 0) {
                            noDataRelate.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            inviteListAdapter.setData(invite_list);
                        } else {
                            noDataRelate.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }else{
                        /**
                         * 加载的是更多
                         */
                        List<InviteIndexBean.DataBean.InviteListBean> invite_list = data.getInvite_list();
                        // A later page with rows is added after the rows already in the adapter.
                        if (invite_list != null && invite_list.size() > 0) {
                            noDataRelate.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if(page > 1){
                                inviteListAdapter.addData(invite_list);
                            }else{
                                inviteListAdapter.setData(invite_list);
                            }
                        }else{
                            // An empty later page, while the adapter already holds rows, keeps
                            // those rows showing by setting the adapter's own list back into it. A
                            // null list, or an empty one with nothing held, shows the empty view
                            // instead.
                            if(invite_list != null && invite_list.size() == 0 && inviteListAdapter != null && inviteListAdapter.getmList() != null && inviteListAdapter.getmList().size() > 0){
                                inviteListAdapter.setData(inviteListAdapter.getmList());
                                noDataRelate.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }else {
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
     * Layout inflated for this fragment; it must contain the three views looked up in
     * Invitem1Fragment_ViewBinding.
     */
    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_invite;
    }
}
