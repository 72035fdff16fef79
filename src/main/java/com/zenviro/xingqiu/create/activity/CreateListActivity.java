/*
 * Lists the user's creation records page by page, with pull-to-refresh and a load-more footer.
 * Tapping a record opens CreateResultActivity with the record's fields as extras. Each request
 * goes through CreateViewModel.creationRecord. The observer adds the returned works to a list held
 * by the activity and hands the adapter a copy. onContentReady and onResume both request page 1,
 * so observeViewModels must have set createViewModel before either of them runs.
 */
package com.zenviro.xingqiu.create.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.adapter.CreateListTitleAdapter;
import com.zenviro.xingqiu.create.bean.CreationRecordBean;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CreateListActivity extends Hilt_CreateListActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int page = 1;
    /**
     * Holds the works from every page loaded so far. It is emptied only when a page-1 reply
     * arrives.
     */
    private final List<CreationRecordBean.DataBean.WorksListBean> works = new ArrayList<>();

    private CreateListTitleAdapter createListTitleAdapter;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_create_list;
    }

    private CreateViewModel createViewModel;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        createListTitleAdapter = new CreateListTitleAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(createListTitleAdapter);
        createListTitleAdapter.setOnClick(new CreateListTitleAdapter.OnClick() {
            @Override
            public void onClick(String productName, String content, String title, String question, int id, String imgUrl) {
                // Each extra is a string. Prefixing with "" turns a null into the text "null", but
                // the type extra is passed as is and may be null. The state extra is always "2".
                startActivity(new Intent(CreateListActivity.this, CreateResultActivity.class)
                        .putExtra("creation_id", "" + id)
                        .putExtra("text", "" + imgUrl)
                        .putExtra("number", "" + title)
                        .putExtra("editcontent", "" + question)
                        .putExtra("type", content)
                        .putExtra("title", "" + productName)
                        .putExtra("state", "2")
                );
            }
        });
        //加载创作记录
        createViewModel.creationRecord("" + page);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only page is reset here. The existing works are cleared when the page-1 reply
                // comes in, so the old rows stay visible until then.
                page = 1;
                createViewModel.creationRecord("" + page);
            }
        });

        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        //底部设置文字颜色
        classicsFooter.setAccentColor(Color.WHITE);
        //底部设置背景色
        classicsFooter.setPrimaryColor(Color.parseColor("#111111"));
        //添加底部布局到刷新布局中
        refreshLayout.setRefreshFooter(classicsFooter);
        // page is raised before the request and is stepped back if the load brings no works
        // list.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                //加载创作记录
                createViewModel.creationRecord("" + page);
            }
        });
    }

    @OnClick({R.id.blackIv, R.id.topNumberTv})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.blackIv) {
            finish();
        }
    }

    //监听创作记录
    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (createViewModel == null) {
            createViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }
        createViewModel.getCreationRecordDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                // Both finish calls run on every reply, so whichever spinner is showing, refresh
                // or load-more, stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissProgressDialog();
                CreationRecordBean creationRecordBean = new Gson().fromJson(string, CreationRecordBean.class);
                boolean loaded = false;
                if (creationRecordBean != null) {
                    // Any returned works list reaches the adapter: page 1 starts the list over,
                    // later pages add to it. A missing list leaves the screen as it was.
                    if (creationRecordBean.getData() != null && creationRecordBean.getData().getWorks_list() != null) {
                        List<CreationRecordBean.DataBean.WorksListBean> worksListBeanList = creationRecordBean.getData().getWorks_list();
                        // Pages build up in works. If page 1 returns 10 works and page 2 returns
                        // 10, the list holds 20, and the next page-1 reply clears it back to 10.
                        // Because page 1 is requested both on creation and on resume, clearing
                        // here also stops a repeated page-1 reply from duplicating rows.
                        if (page == 1) works.clear();
                        works.addAll(worksListBeanList);
                        // The adapter gets a copy, so later changes to works do not change its
                        // data directly.
                        createListTitleAdapter.setData(new ArrayList<>(works));
                        loaded = true;
                    }
                }
                // Load-more raises page before it sends the request. For example, if page goes
                // from 2 to 3 and the reply has no works list, page goes back to 2 and the next
                // load-more asks for 3 again.
                if (!loaded && page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Runs on every resume, including right after creation, and requests page 1 again, so the list
     * starts over. createViewModel must already be set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //加载创作记录
        page = 1;
        createViewModel.creationRecord("" + page);
    }
}
