// Stand-in for the GroMore (bytedance msdk) GMRewardAd: no ad network and no video. A load
// reports loaded then cached; a show of a ready ad reports show, video complete, reward verified
// and closed, in that order, on the main thread.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GMRewardedAdListener listener;
    private boolean ready;
    private GMAdEcpmInfo showEcpm;

    /**
     * The activity is ignored here, whereas the real SDK uses it to load and show the ad.
     */
    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, final GMRewardedAdLoadCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRewardVideoAdLoad();
                ready = true;
                callback.onRewardVideoCached();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        final boolean wasReady = ready;
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!wasReady) {
                    listener.onRewardedAdShowFail(new AdError(-1, "ad is not ready"));
                    return;
                }
                // The eCPM info gets the GroMore ad unit id as its rit id, unlike the real SDK,
                // which reports the slot id of the ad network that filled the ad.
                showEcpm = new GMAdEcpmInfo(adUnitId);
                listener.onRewardedAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(new RewardItem(true));
                listener.onRewardedAdClosed();
            }
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
        listener = null;
    }
}
