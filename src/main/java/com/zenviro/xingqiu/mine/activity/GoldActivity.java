/*
 * Shows the coin balance and a task list. On each resume it asks MineViewModel for the list, and
 * its observer updates the balance, stores h5_url for the right icon and hands the tasks to
 * GoldAdapter. Tapping a task routes by its type to sign-in, invite or a rewarded video. The video
 * is loaded through AdRewardManager, shown once it is cached, and on close with a verified reward
 * triggers a coin-change request. A successful coin change opens GoldDialog and reloads the task
 * list, which refreshes the balance. onResume relies on observeViewModels having created
 * mineViewModel.
 */
package com.zenviro.xingqiu.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TToast;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.CoinChangeBean;
import com.zenviro.xingqiu.chat.dialog.GoldDialog;
import com.zenviro.xingqiu.common.ad.AdRewardManager;
import com.zenviro.xingqiu.common.ui.activity.WebActivity;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.mine.adapter.GoldAdapter;
import com.zenviro.xingqiu.mine.bean.TaskListBean;

import java.util.List;

import org.json.JSONObject;

public class GoldActivity extends Hilt_GoldActivity implements GoldAdapter.OnClick {
    private MineViewModel mineViewModel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GoldAdapter goldAdapter;
    @BindView(R.id.goldTv)
    AppCompatTextView goldTv;
    /**
     * URL that rightIv opens in WebActivity. It stays null until the first successful task-list
     * response and is replaced on each later one.
     */
    private String h5_url;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        // canScrollVertically returning false stops the RecyclerView from scrolling its own rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        goldAdapter = new GoldAdapter(this);
        // The activity is the adapter's click target, so task taps come back through
        // onClick(ListBean).
        goldAdapter.setOnClick(this);
        recyclerView.setAdapter(goldAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on each resume keeps the balance and task counts current after returning from
        // sign-in, invite or the web page.
        mineViewModel.taskList();
    }

    @OnClick({R.id.blackIv_Three,R.id.relateBtn,R.id.rightIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv_Three:
                finish();
                break;
            case R.id.relateBtn:
                startActivity(new Intent(this,GoldListActivity.class));
                break;
            case R.id.rightIv:
                // Before the task list has loaded, h5_url is null and the tap does nothing.
                if (h5_url == null) {
                    break;
                }
                startActivity(new Intent(this, WebActivity.class).putExtra("url",""+h5_url).putExtra("color","#1D1D29"));
                break;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();

        if (mineViewModel == null){
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getTaskListDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                TaskListBean taskListBean = new Gson().fromJson(str,TaskListBean.class);
                if (taskListBean != null){

                    // Any code other than 200, or 200 with null data, shows msg as a toast. A null
                    // or empty list leaves the adapter with its previous items while the balance
                    // and URL still update.
                    if (taskListBean.getCode() == 200 && taskListBean.getData() != null){

                        goldTv.setText(""+taskListBean.getData().getCoin());
                        h5_url = taskListBean.getData().getH5_url();

                        if (taskListBean.getData().getList() != null && taskListBean.getData().getList().size() > 0){

                            List<TaskListBean.DataBean.ListBean> list = taskListBean.getData().getList();
                            goldAdapter.setData(list);
                        }
                    }else{
                        Toast.makeText(GoldActivity.this,""+taskListBean.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        mineViewModel.getCoinChangeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // Dismissed on every response, success or not, because the ad close handler shows
                // the dialog before calling coinChange.
                dismissProgressDialog();

                try {
                    // Only a 200 response is parsed into CoinChangeBean; 201 and every other code
                    // show the msg field alike. Malformed JSON throws into the catch below and
                    // shows nothing.
                    JSONObject jsonObject = new JSONObject(str);
                    int code = jsonObject.optInt("code");
                    if (code ==200){

                        CoinChangeBean coinChangeBean = new Gson().fromJson(str,CoinChangeBean.class);
                        if (coinChangeBean != null){

                            if (coinChangeBean.getData() != null){

                                GoldDialog goldDialog = new GoldDialog(GoldActivity.this);
                                // The returned num follows a fixed label; for example, a num of 10
                                // shows the label followed by 10.
                                goldDialog.setGold("灵气+"+coinChangeBean.getData().getNum());
                                goldDialog.show();

                                // Reloading the list updates the balance and the video task's
                                // count after the reward.
                                mineViewModel.taskList();
                            }
                        }
                    }else if (code == 201){
                        Toast.makeText(GoldActivity.this,""+jsonObject.optString("msg"),Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(GoldActivity.this,""+jsonObject.optString("msg"),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Types 1 and 2 do nothing, 3 opens sign-in, 4 opens the invite page, 5 plays a rewarded
     * video, and any other type is ignored.
     */
    @Override
    public void onClick(TaskListBean.DataBean.ListBean listBean) {

        int type = listBean.getType();

        switch (type) {

            case 1:
                break;
            case 2:
                break;
            case 3:

                // The sign-in task is treated as done once num reaches max_num. For example, num 1
                // with max_num 1 shows the toast and opens nothing, while num 0 opens
                // SignInActivity.
                if (listBean.getNum() >= listBean.getMax_num()){
                    Toast.makeText(this, "今日已签到，请明日再来", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(GoldActivity.this, SignInActivity.class));
                break;
            case 4:
                startActivity(new Intent(GoldActivity.this, InviteActivity.class));
                break;
            case 5:
                loadAd();
                break;
        }
    }

    /**
     * Only ever set to true, just before loading, so the cached callback shows the ad as soon as
     * it is ready.
     */
    private boolean mIsLoadedAndShow;
    private void loadAd() {

        // The dialog stays up until the load succeeds, caches or fails, and each of those
        // callbacks dismisses it.
        showProgressDialog();
        // A new manager is built on every video-task tap and replaces the one that showRewardAd
        // reads.
        mAdRewardManager = new AdRewardManager(this, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                //广告物料加载成功的回调
                dismissProgressDialog();
                mAdRewardManager.printLoadAdInfo();
                mAdRewardManager.printLoadFailAdnInfo();

            }

            @Override
            public void onRewardVideoCached() {

                dismissProgressDialog();

                Log.d("ChatFragment", "onRewardVideoCached....缓存成功");
                // Showing starts from the cached callback rather than the load callback;
                // showRewardAd gives up when the ad is not ready.
                if (mIsLoadedAndShow) {
                    showRewardAd();
                }

            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                //广告加载失败的回调
                dismissProgressDialog();
                Toast.makeText(GoldActivity.this,"视频加载失败",Toast.LENGTH_SHORT).show();

                Log.e("ChatFragment", "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                mAdRewardManager.printLoadFailAdnInfo();


            }
        });
        mIsLoadedAndShow = true;
        mAdRewardManager.loadAdWithCallback("YOUR_AD_UNIT_ID",1);
    }
    /**
     * Returns without showing when no manager exists, and shows a TToast when the ad is missing or
     * not ready. Otherwise it attaches a fresh listener for this showing and displays the ad.
     */
    private void showRewardAd() {
        if (mAdRewardManager == null) {
            return;
        }
        if (mAdRewardManager.getGMRewardAd() == null || !mAdRewardManager.getGMRewardAd().isReady()) {
            TToast.show(this, "当前广告不满足show的条件");
            return;
        }
        mAdRewardManager.getGMRewardAd().setRewardAdListener(new GMRewardedAdListener() {
            // Each showRewardAd call builds a new listener, so a verification from an earlier
            // video cannot unlock this one's reward.
            private boolean rewardVerified;

            @Override
            public void onRewardedAdShow() {

            }

            @Override
            public void onRewardClick() {

            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {

            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // A null item or a failed verification leaves the flag false, so closing the ad
                // grants nothing.
                rewardVerified = rewardItem != null && rewardItem.rewardVerify();
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onRewardedAdClosed() {

                // Coins are requested only on close, only for a verified reward, and only when the
                // shown ad reports eCPM info. "5" matches the task type that starts this flow.
                if (!rewardVerified) {
                    return;
                }
                GMRewardAd ad = mAdRewardManager.getGMRewardAd();
                if (ad == null){
                    return;
                }
                GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                if (showEcpm == null){
                    return;
                }
                // The network placement ID of the ad actually shown is sent through ""+ritId, so a
                // null ID goes out as the text "null".
                String ritId = showEcpm.getAdNetworkRitId();
                showProgressDialog();
                mineViewModel.coinChange("5",""+ritId);
            }

            @Override
            public void onVideoError() {
            }

        });
        // Setting the listener before showing lets every callback of this showing reach it.
        mAdRewardManager.getGMRewardAd().showRewardAd(this);
        mAdRewardManager.printSHowAdInfo();
    }
    /**
     * Latest manager created by loadAd; it stays null until the first video-task tap, which
     * showRewardAd checks.
     */
    private AdRewardManager mAdRewardManager;
    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_gold;
    }

}
