/*
 * Shows the user's level list. When content is ready, it shows a progress dialog, requests the
 * list from MineViewModel and fills the ID label; pull-to-refresh sends the same request again.
 * The answer arrives as a JSON string through the view model's LiveData, which observeViewModels
 * subscribes to. The observer parses that string with Gson and hands a non-empty list to the
 * adapter. observeViewModels also creates the view model, so it has to run before onContentReady
 * calls levelList.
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
import com.zenviro.xingqiu.mine.adapter.LeveListAdapter;
import com.zenviro.xingqiu.mine.bean.LevelListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 等级
 */
public class LevelActivity extends Hilt_LevelActivity {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;
    @BindView(R.id.showIdTv)
    AppCompatTextView showIdTv;
    private LeveListAdapter goldListAdapter;
    private MineViewModel mineViewModel;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_level;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // The observer dismisses this dialog on its next emission, whatever the response contains.
        showProgressDialog();
        mineViewModel.levelList();
        // The ID shown is whatever was stored under show_id in the app's shared preferences.
        showIdTv.setText("ID:" + SPUtils.getInstance().getString("show_id"));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mineViewModel.levelList();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        goldListAdapter = new LeveListAdapter(this);
        recyclerView.setAdapter(goldListAdapter);
    }

    @OnClick({R.id.blackIv})
    public void onClick(View view) {
        if (view.getId() == R.id.blackIv) {
            finish();
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mineViewModel == null) {
            // A ViewModelProvider scoped to this activity returns the same instance across
            // configuration changes, and the null check keeps a repeat call from fetching it
            // again.
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getLevelListDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                // Stopping both indicators before parsing means that a response without usable
                // data still ends the spinner and the refresh animation.
                refreshLayout.finishRefresh();
                // A null string parses to null, and malformed JSON makes Gson throw here.
                LevelListBean levelListBean = new Gson().fromJson(s, LevelListBean.class);
                if (levelListBean != null) {
                    if (levelListBean.getData() != null) {
                        // Only a non-empty list replaces the rows; null or empty data leaves the
                        // rows already shown untouched.
                        if (levelListBean.getData().size() > 0) {
                            List<LevelListBean.DataBean> list = levelListBean.getData();
                            goldListAdapter.setData(list);
                        }
                    }
                }
            }
        });
    }
}
