/*
 * Shows a list of grades. onContentReady puts GradeAdapter in a vertical list that does not scroll
 * by itself, shows the progress dialog and asks CreateViewModel for the grades. The observer
 * registered in observeViewModels dismisses the dialog, parses the JSON reply into GradeBean and
 * gives a non-empty grade list to the adapter. blackIv closes the screen.
 */
package com.zenviro.xingqiu.create.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;
import com.zenviro.xingqiu.create.adapter.GradeAdapter;
import com.zenviro.xingqiu.create.bean.GradeBean;
import com.zenviro.xingqiu.create.model.CreateViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class GradeActivity extends Hilt_GradeActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GradeAdapter adapter;
    private CreateViewModel mineViewModel;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_grade;
    }

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // canScrollVertically returns false, so the list itself never scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GradeAdapter(this);
        recyclerView.setAdapter(adapter);

        showProgressDialog();
        // mineViewModel is used without a null check, so observeViewModels must have created it
        // before this point.
        mineViewModel.GetGrade();
    }

    @OnClick(R.id.blackIv)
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
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }
        mineViewModel.getGradeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                // The reply's code field is not inspected. A null bean, null data or an empty
                // grade list leaves the adapter's current rows unchanged.
                GradeBean subscribeBean = new Gson().fromJson(s, GradeBean.class);
                if (subscribeBean != null) {
                    if (subscribeBean.getData() != null) {
                        if (subscribeBean.getData().getGrades() != null && subscribeBean.getData().getGrades().size() > 0) {
                            adapter.setData(subscribeBean.getData().getGrades());
                        }
                    }
                }
            }
        });
    }
}
