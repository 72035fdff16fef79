/*
 * Shows a three-column grid of creation entries and opens the editor for the one tapped.
 * observeViewModels obtains the CreateViewModel and subscribes to its JSON string; onContentReady
 * then builds the adapter and grid and calls creation() on that model, whose result arrives in the
 * observer, is parsed with Gson and handed to the adapter. A tap on bottomIv is passed to whatever
 * CreateClick the host registered.
 */
package com.zenviro.xingqiu.create.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.activity.CreateEditActivity;
import com.zenviro.xingqiu.create.adapter.CreateAdapter;
import com.zenviro.xingqiu.create.bean.CreateListBean;
import com.zenviro.xingqiu.create.model.CreateViewModel;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CreateFragment extends Hilt_CreateFragment {
    /**
     * Optional host callback; while it is null, taps on bottomIv do nothing.
     */
    public CreateClick createClick;

    public void setCreateClick(CreateClick createClick) {
        this.createClick = createClick;
    }

    public interface CreateClick {
        void createClick();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottomIv)
    AppCompatImageView bottomIv;
    private CreateViewModel createViewModel;
    private CreateAdapter createAdapter;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // createViewModel is assigned only in observeViewModels, so that must already have run,
        // and the bound views must exist, before this method.
        createAdapter = new CreateAdapter(getContext());
        createAdapter.setOnClick(new CreateAdapter.OnClick() {
            @Override
            public void onClick(String title, String title1, String wordCount, String title2, String beginning, int type) {
                // Every extra is sent as a String: the "" + prefix turns a null argument into the
                // text "null" and the int type into its digits, such as 2 into "2".
                startActivity(new Intent(getContext(), CreateEditActivity.class)
                        .putExtra("title", "" + title)
                        .putExtra("title1", "" + title1)
                        .putExtra("word_count", "" + wordCount)
                        .putExtra("title2", "" + title2)
                        .putExtra("beginning", "" + beginning)
                        .putExtra("type", "" + type));
            }
        });
        int spanCount = 3;
        // Three cells per row, so seven entries fill rows of 3, 3 and 1; vertical scrolling of the
        // list itself is turned off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(createAdapter);
        createViewModel.creation();
        bottomIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (createClick != null) {
                    createClick.createClick();
                }
            }
        });

    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_create;
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (createViewModel == null) {
            // Created once with this fragment as its scope and reused on later calls.
            createViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }
        createViewModel.getCreationDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                // Gson returns null for a null JSON string; the nested checks then make a missing
                // data object, missing list or empty list leave the adapter's current items
                // untouched.
                CreateListBean creationBean = new Gson().fromJson(json, CreateListBean.class);
                if (creationBean != null) {
                    if (creationBean.getData() != null) {
                        if (creationBean.getData().getList() != null) {
                            if (creationBean.getData().getList().size() > 0) {
                                List<CreateListBean.DataBean.ListBean> list = creationBean.getData().getList();
                                createAdapter.setData(list);
                            }
                        }
                    }
                }
            }
        });
    }
}
