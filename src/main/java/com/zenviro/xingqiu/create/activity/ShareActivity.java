/*
 * Shows a share panel. onContentReady binds views, reads the launch type, requests share images
 * and sets up the single tab and the share card. When the images arrive, their thumbnails are
 * given to one hot-share fragment, which is held by a fragment proxy that the tab listener shows
 * and hides by position. A share button click may first take an image and text from a poster
 * fragment, then shares through the system or closes the panel. After a system share with type 1,
 * returning to the screen posts an event and closes it.
 */
package com.zenviro.xingqiu.create.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.common.core.basic.view.fragment.HasFragmentControllerProxy;
import com.common.core.ktx.CommonKt;
import com.common.core.utils.Toast1;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.bean.ShareImgBean;
import com.zenviro.xingqiu.create.bean.VideoBean;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.create.view.ShareView;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.mumayi.market.welfare.fragment.HotShareFragment;
import com.mumayi.market.welfare.fragment.PosterFragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ShareActivity extends Hilt_ShareActivity implements ShareView.OnShareClickListener {

    private CreateViewModel mineViewModel;
    /**
     * Set when a system share leaves the screen, so that onResume can tell a return from that
     * share.
     */
    private boolean isResume = false;
    private UMImage umimage;
    private Unbinder mUnBinder;
    @BindView(R.id.shareView)
    ShareView shareView;
    private int type;
    /**
     * Fields without an access modifier are visible across the package.
     */
    String id = "";
    String sms = "";

    public static final String TAG_NORMAL_TAB = "normalTab";

    public static final int NORMAL_TAB_HOT_SHARE = 0;
    public static final int NORMAL_TAB_DAY_MOMENTS = 1;

    private HasFragmentControllerProxy mFragmentProxy;

    @BindView(R.id.tl_type)
    TabLayout mTab;

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        // The binder is kept so that onDestroy can release the bindings.
        mUnBinder = ButterKnife.bind(this);
        // Launches without a "type" extra, such as the one from InvitationActivity, get 0.
        type = getIntent().getIntExtra("type", 0);
        mineViewModel.GetShare();
        configTabLayout();
        showShareCard();
    }

    private void configTabLayout() {
        TabLayout.Tab item = mTab.newTab();
        item.setText("热门分享");
        mTab.addTab(item);
        // The tab is selected only when the normalTab extra is 0 or missing.
        if (isHotShareNormalTab()) item.select();

        mTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both tab callbacks are guarded because the proxy exists only after the share
                // data has arrived.
                if (mFragmentProxy != null) {
                    mFragmentProxy.showOf(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (mFragmentProxy != null) {
                    mFragmentProxy.hideOf(tab.getPosition(), true);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private boolean isHotShareNormalTab() {
        // A missing extra counts as the hot-share tab.
        return getIntent().getIntExtra(TAG_NORMAL_TAB, 0) == NORMAL_TAB_HOT_SHARE;
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_share_panel2;
    }

    @Override
    protected void observeViewModels() {
        mineViewModel = new ViewModelProvider(this).get(CreateViewModel.class);

        mineViewModel.getShareDataSource().observe(this, response -> {
            ShareImgBean bean = new Gson().fromJson(response, ShareImgBean.class);
            if (bean != null) {
                // Fragments are built only when at least one image is present; otherwise the
                // container stays empty and share clicks are ignored.
                if (bean.getData() != null && bean.getData().getImgs() != null && bean.getData().getImgs().size() > 0) {
                    configFragments(bean);
                }

            }
        });
    }

    private void configFragments(ShareImgBean imgBean) {
        ArrayList<String> thumbList = new ArrayList<>();
        for (int i = 0; i < imgBean.getData().getImgs().size(); i++) {
            thumbList.add(imgBean.getData().getImgs().get(i).getThumb());
        }
        List<Fragment> fragmentList = new ArrayList<>();
        // The fragment gets every image's thumb, in order, plus the stored "copy_url" string.
        fragmentList.add(HotShareFragment.Companion.create(thumbList, SPUtils.getInstance().getString("copy_url") + "", "每日分享"));

        mFragmentProxy = new HasFragmentControllerProxy(fragmentList, getSupportFragmentManager(), R.id.fl_fragment_container);

        // The normalTab extra chooses the index shown first: 0, or missing, gives
        // NORMAL_TAB_HOT_SHARE, and any other value gives NORMAL_TAB_DAY_MOMENTS.
        int showIndex = isHotShareNormalTab() ? NORMAL_TAB_HOT_SHARE : NORMAL_TAB_DAY_MOMENTS;
        mFragmentProxy.showOf(showIndex);

        final View shareContainer = findViewById(R.id.sv_share_container);
        if (shareContainer != null) {
            // The check is posted so that it runs after layout, when getHeight holds a measured
            // value. For a container over 500dp tall, for example 600dp, the fragment container is
            // centred vertically.
            shareContainer.post(() -> {
                final int shareContainerH = shareContainer.getHeight();
                if (shareContainerH > CommonKt.getDp(500)) {
                    final View fragmentRoot = findViewById(R.id.fl_fragment_container);
                    if (fragmentRoot != null) {
                        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fragmentRoot.getLayoutParams();
                        if (params != null) {
                            params.gravity = Gravity.CENTER_VERTICAL;
                        }
                        fragmentRoot.setLayoutParams(params);
                    }
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void showShareCard() {
        if (shareView != null) {
            shareView.setOnShareClickListener(this);
        }
    }

    private void back() {
        // Closes with a slide animation; onBackPressed and most buttons exit this way.
        finish();
        overridePendingTransition(R.anim.activity_trans_downtoup_show, R.anim.activity_trans_uptodown_hide);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    @OnClick({R.id.share_qq, R.id.share_wechat, R.id.share_exit, R.id.share_friends, R.id.share_web, R.id.share_download, R.id.share_wb, R.id.share_qq_zoon, R.id.share_more, R.id.share_copy, R.id.share_wechat_zoom, R.id.share_text})
    public void shareClick(View view) {
        // Clicks before the fragments exist do nothing.
        if (mFragmentProxy == null) return;
        Fragment curShareFragment = mFragmentProxy.getFragmentByIndex(mTab.getSelectedTabPosition());
        // Only a PosterFragment supplies an image. In other cases umimage keeps its earlier value,
        // which is null until a poster image has been taken.
        if (curShareFragment instanceof PosterFragment) {
            PosterFragment posterFragment = (PosterFragment) curShareFragment;
            Bitmap posterImage = posterFragment.provideCurrentPosterImage();
            if (posterImage != null) {
                UMImage umImage = new UMImage(this, posterImage);
                this.umimage = umImage;
                umImage.setThumb(umImage);
                // The poster's text is copied to the clipboard along with building the image.
                com.zenviro.xingqiu.common.CommonKt.copyText2Clipboard(posterFragment.providePosterText().toString(), false);
            }
        }
        switch (view.getId()) {
            case R.id.share_qq:
            case R.id.share_wechat:
            case R.id.share_friends:
                // These three buttons go through the same system share with the current umimage.
                isResume = true;
                com.zenviro.xingqiu.common.CommonKt.shareBySystem(getApplicationContext(), umimage);
                break;
            case R.id.share_exit:
                finish();
                break;
            // Every other bound button closes the panel with the animation.
            default:
                back();
                break;
        }
    }

    /**
     * Every callback except onStart closes the panel; an error first shows the throwable's message
     * in a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            back();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast1.show(t.getMessage());
            back();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            back();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Both conditions are needed: a share must have left the screen, and the launch type must
        // be 1. Then a VideoBean event carrying "1" is posted before closing.
        if (isResume && type == 1) {
            EventBusUtils.postEvent(new VideoBean("1"));
            back();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to UMShareAPI so that share flows returning through an activity
        // result can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The guard covers a destroy that happens before onContentReady has bound the views.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }
}
