/*
 * Shows a paged news list fetched through SubjectViewModel.information, which takes the page
 * number as a string, and turns each reply into list content or an empty state. Pull-to-refresh
 * resets to page 1 and replaces the list. Reaching the bottom advances the page and appends, and
 * isLoading blocks further requests until the observer gets a reply. A header decoration groups
 * rows by each item's getYmd value. A second scroll listener pauses the playing video once its row
 * leaves the screen and, when scrolling stops on Wi-Fi, starts the first fully visible player.
 * onContentReady calls the ViewModel at once, so it relies on observeViewModels having created it
 * first.
 */
package com.zenviro.xingqiu.subject.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;

import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.home.model.SubjectViewModel;
import com.zenviro.xingqiu.mine.utils.LogUtil;
import com.zenviro.xingqiu.subject.adapter.NewsFlashAdapter;
import com.zenviro.xingqiu.subject.bean.InformationBean;
import com.zenviro.xingqiu.subject.view.JiaoZibiyanjing;
import com.zenviro.xingqiu.subject.view.NormalDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NewsFlashFragment extends Hilt_NewsFlashFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;

    private SubjectViewModel subjectViewModel;

    private NewsFlashAdapter adapter;

    /**
     * 1-based page sent with each request: reset to 1 on refresh, raised by one at the bottom of
     * the list, and lowered by one after a failed reply for a later page.
     */
    private int page = 1;
    /**
     * Set when a bottom-of-list load starts and cleared by the observer on every reply, so
     * repeated scroll events at the bottom request only one page at a time.
     */
    private boolean isLoading;
    private LinearLayoutManager linearLayoutManager;

    NormalDecoration decoration;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        subjectViewModel.information(page + "");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                subjectViewModel.information(page + "");
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot scroll any further down,
                // meaning the last row has been reached.
                if (!isLoading && !recyclerView.canScrollVertically(1)) {
                    isLoading = true;
                    showProgressDialog();
                    page = page + 1;
                    subjectViewModel.information(page + "");
                }
            }
        });
        // Header names are read at draw time, after the adapter below has been set; a position
        // outside the data, or missing data, falls into the catch and yields an empty name.
        decoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                String result = "";
                try {
                    result = adapter.getData().get(pos).getYmd() + "";
                } catch (Exception e) {
                }
                return result;
            }
        };
        // Kept in a field because the video scroll listener reads the first and last visible
        // positions from it.
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new NewsFlashAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decoration);
        // 滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Shared between onScrolled, which refreshes them on every scroll, and autoPlayVideo,
            // which reads visibleCount once scrolling stops.
            public int firstVisibleItem, lastVisibleItem, visibleCount;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 空闲状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (JZUtils.isWifiConnected(getActivity())) {//判断是wifi情况下自动播放
                        autoPlayVideo(recyclerView);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 获取第一个可见view的位置
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // 获取最后一个可见view的位置
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // 总数=最后一个-第一个
                visibleCount = lastVisibleItem - firstVisibleItem;
                if (JZMediaManager.instance().positionInList >= 0) {
                    LogUtil.s("~~~~onScroll~~~~~positionInList~~~~~~" + JZMediaManager.instance().positionInList);
                    int position = JZMediaManager.instance().positionInList;
                    // Pauses a video whose row is outside the visible range, e.g. first 4 and last
                    // 8 with the video at position 2.
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        JZMediaManager.pause();
                    }
                }
            }

            // Starts the first checked child whose player view is fully on screen. If none is, all
            // videos are released. visibleCount is last minus first, e.g. positions 3 to 6 give 3,
            // so layout children 0 to 3 are checked.
            private void autoPlayVideo(RecyclerView view) {
                LogUtil.s("~~~~~~~~~onScrolled~~~autoPlayVideo~~~~~");
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                for (int i = 0; i <= visibleCount; i++) {
                    if (manager != null && manager.getChildAt(i) != null && manager.getChildAt(i).findViewById(R.id.jiaozi_play) != null) {
                        JiaoZibiyanjing jzvd = manager.getChildAt(i).findViewById(R.id.jiaozi_play);

                        Rect rect = new Rect();
                        // The rect is in the player's own coordinates, so with a height of 400 a
                        // rect from 0 to 400 is fully shown, while 50 to 400 means the top is
                        // clipped and this child is skipped.
                        jzvd.getLocalVisibleRect(rect);
                        int videoheight = jzvd.getHeight();

                        // 视频完全可见时才自动播放
                        if (rect.top == 0 && rect.bottom == videoheight) {
                            // Starts only from state 0 or 7; in any other state the player is left
                            // as it is, but the search still ends here.
                            if (jzvd.currentState == 0 || jzvd.currentState == 7) {
                                jzvd.startVideo();
                            }
                            return;
                        }
                    }
                }
                JiaoZibiyanjing.releaseAllVideos();
            }
        });
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_news_flash;
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (subjectViewModel == null) {
            subjectViewModel = new ViewModelProvider(this).get(SubjectViewModel.class);
        }
        subjectViewModel.getInformationDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Runs before parsing so that every reply, good or bad, hides the dialog and
                // allows the next bottom load.
                dismissProgressDialog();
                isLoading = false;
                InformationBean informationBean = new Gson().fromJson(s, InformationBean.class);
                // A response without code 200 or without data leaves the views as they are, steps
                // back an advanced page counter and finishes the refresh.
                if (informationBean != null && informationBean.getData() != null && informationBean.getCode() == 200) {
                    List<InformationBean.DataBean.ListBean> list = informationBean.getData().getList();
                    if (list != null && list.size() > 0) {
                        noDataRelate.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Page 1 replaces the list, as after a refresh; later pages append.
                        if (page > 1) {
                            adapter.addData(list);
                        } else {
                            adapter.setData(list);
                        }
                    } else if (page > 1 && list != null && list.size() == 0 && adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                        adapter.setData(adapter.getData());
                        noDataRelate.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        noDataRelate.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    // Recomputes the headers so the grouping matches the new or appended rows.
                    recyclerView.invalidateItemDecorations();
                    refreshLayout.finishRefresh();
                } else {
                    // E.g. a failed reply for page 3 sets page back to 2, so the next bottom
                    // scroll asks for page 3 again.
                    if (page > 1) {
                        page = page - 1;
                    }
                    refreshLayout.finishRefresh();
                }
            }
        });
    }
}
