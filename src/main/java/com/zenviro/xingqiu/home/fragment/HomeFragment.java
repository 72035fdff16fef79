/*
 * The home feed screen shows a banner of "quality" items over a blurred backdrop and a two-column
 * grid of "latest" items. The grid supports pull-to-refresh and paged load-more. Results reach the
 * screen through LiveData observers registered in observeViewModels, which also creates the
 * ViewModels that the refresh listeners and initNet require. Each observer accepts a response only
 * when its JSON "code" is "200". A first-time user must submit a nickname through SetNameDialog
 * before the feed loads; success clears the "is_new" flag and starts the first load. The page
 * field is shared: listeners move it forward before a request, and the feed observer uses it to
 * choose append or replace and steps it back on failure.
 */
package com.zenviro.xingqiu.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.home.activity.CreateImgActivity;
import com.zenviro.xingqiu.home.activity.ImgDetailsActivity;
import com.zenviro.xingqiu.home.adapter.HomeListAdapter;
import com.zenviro.xingqiu.home.bean.ArtIndexBean;
import com.zenviro.xingqiu.home.dialog.SetNameDialog;
import com.zenviro.xingqiu.home.model.HomeViewModel;
import com.zenviro.xingqiu.home.view.XBanner;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

/**
 * The grid adapter's item taps arrive at onClick(String) through the HomeListtOnClick interface.
 */
@AndroidEntryPoint
public class HomeFragment extends Hilt_HomeFragment implements HomeListAdapter.HomeListtOnClick {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.xbander)
    XBanner xbander;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HomeViewModel homeViewModel;
    private CreateViewModel mineViewModel;
    private boolean isLoadMore = true;
    private boolean isVisibleToUser;
    /**
     * This is the feed page last requested, stepped back if a load-more fails. 1 means replace the
     * grid, and above 1 means append.
     */
    private int page = 1;
    private boolean is_new;
    @BindView(R.id.addImg)
    AppCompatImageView addImg;

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_everyday;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // The false default means only an explicitly stored true shows the nickname dialog.
        is_new = SPUtils.getInstance().getBoolean("is_new", false);
        if (is_new) {
            SetNameDialog setNameDialog = new SetNameDialog(getContext());
            setNameDialog.setOnClick(new SetNameDialog.DialogOnClick() {
                @Override
                public void dialogClick(String name) {
                    showProgressDialog();
                    // The progress dialog stays up until the nickname observer receives a
                    // response.
                    mineViewModel.SetNickname(name);
                }
            });
            setNameDialog.show();
        } else {
            initNet();

        }

        // The banner, grid and listeners are set up on both branches, so pull-to-refresh works
        // even while the nickname is still unset.
        initBanner();
        initRecyclerView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the feed observer replace the grid instead of appending to
                // it.
                page = 1;
                homeViewModel.GetArt_Index("" + page);
            }
        });

        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setAccentColor(Color.parseColor("#64678c"));
        classicsFooter.setPrimaryColor(Color.parseColor("#1d2231"));
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves forward before the request, and a failed response steps it
                // back. From page 3, a failed load returns it to 2, so the next load-more asks for
                // 3 again.
                page++;
                homeViewModel.GetArt_Index("" + page);
            }

        });

        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), CreateImgActivity.class));
            }
        });
    }

    private void initNet() {
        homeViewModel.GetArt_Index("" + page);
    }

    private void initRecyclerView() {
        // Vertical scrolling is turned off so the surrounding NestedScrollView scrolls the whole
        // page. The grid then lays out all rows at full height.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        homeListAdapter = new HomeListAdapter(getContext());
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setHomeListtOnClick(this);
    }

    private void initBanner() {
        xbander.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Loads the selected page's thumbnail, blurred, into the backdrop. The current
                // drawable is the placeholder, so the old image stays until the new one is ready.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Index i is valid only because quality and the banner pages are set
                        // together in the feed observer.
                        if (quality != null && quality.size() > 0) {
                            Glide.with(getContext()).load(quality.get(i).getThumb() + "").placeholder(image.getDrawable()).
                                    apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(image);

                        }
                    }
                });

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        xbander.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (quality != null && quality.size() > 0) {
                    // Items whose id is the string "null" do not open the detail screen.
                    if (!quality.get(position).getId().equals("null")) {
                        startActivity(new Intent(getContext(), ImgDetailsActivity.class).putExtra("art_id", quality.get(position).getId() + ""));
                    }
                }
            }
        });
    }

    /**
     * The page-change, item-click and banner-loading callbacks all read this list. It is replaced
     * only by a successful response with a non-empty quality list.
     */
    List<ArtIndexBean.DataBean.QualityBean> quality;
    private HomeListAdapter homeListAdapter;

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (homeViewModel == null) {
            // ViewModelProvider(this) scopes each ViewModel to the fragment. The null checks keep
            // the existing instances if this method runs again.
            homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        }
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }
        homeViewModel.getArtIndexDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // All indicators stop first, so a failed or empty response still ends the spinner,
                // refresh and load-more states.
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                boolean loaded = false;
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // optString turns a numeric 200 into "200" as well, so either JSON form
                        // passes this check.
                        if (jsonObject.optString("code").equals("200")) {

                            ArtIndexBean artIndexBean = new Gson().fromJson(s, ArtIndexBean.class);
                            if (artIndexBean != null && artIndexBean.getData() != null) {
                                isLoadMore = true;
                                ArtIndexBean.DataBean data = artIndexBean.getData();
                                // An empty or missing quality list leaves the previous banner and
                                // backdrop in place.
                                if (data.getQuality() != null && data.getQuality().size() > 0) {
                                    quality = data.getQuality();

                                    Glide.with(getContext()).load(quality.get(0).getThumb() + "").placeholder(image.getDrawable()).
                                            apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(image);
                                    xbander.setData(R.layout.banner_item, quality, null);
                                    xbander.loadImage(new XBanner.XBannerAdapter() {
                                        @Override
                                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                                            String url = quality.get(position).getThumb() + "";
                                            YLCircleImageView imageView = view.findViewById(R.id.bannerIv);
                                            AppCompatTextView nicknameTv = view.findViewById(R.id.nicknameTv);
                                            AppCompatTextView promptTv = view.findViewById(R.id.promptTv);
                                            nicknameTv.setText(quality.get(position).getNickname() + "");
                                            promptTv.setText(quality.get(position).getPrompt() + "");
                                            Glide.with(getContext()).load(url).into(imageView);

                                        }
                                    });

                                }

                                if (data.getLatest() != null && data.getLatest().size() > 0) {
                                    // Page 1 replaces the grid through setData, and any later page
                                    // appends. An empty latest list leaves the grid unchanged,
                                    // even on a refresh.
                                    if (page > 1) {
                                        homeListAdapter.addData(data.getLatest());
                                    } else {
                                        homeListAdapter.setData(data.getLatest());
                                    }
                                }
                                // A 200 response with data counts as loaded even when both lists
                                // are empty, so the page is not stepped back.
                                loaded = true;
                            }

                        } else {
                            toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Empty text, a non-200 code, missing data or a parse exception all land here with
                // loaded false. Only a failed load-more is rolled back; page 1 stays at 1.
                if (!loaded && page > 1) {
                    page--;
                }
            }
        });

        mineViewModel.getNicknameDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.optString("code").equals("200")) {
                            toast("设置成功", Toast.LENGTH_SHORT);
                            // Loads the feed for the current page, which is 1 on this path.
                            // Clearing the flag means the next start skips the nickname dialog.
                            initNet();
                            SPUtils.getInstance().put("is_new", false);

                        } else {
                            toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(String id) {
        // Concatenating an empty string turns a null id into the text "null" rather than leaving
        // the extra absent.
        startActivity(new Intent(getContext(), ImgDetailsActivity.class).putExtra("art_id", id + ""));
    }
}
