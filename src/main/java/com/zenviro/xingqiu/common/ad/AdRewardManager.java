/*
 * Keeps one GroMore rewarded-video ad at a time. Each loadAdWithCallback destroys any earlier ad,
 * creates a new one for the given unit id and orientation, and reports the load to the callback
 * given in the constructor. Callers get the ad with getGMRewardAd to show it; the print methods
 * only log its state.
 */
package com.zenviro.xingqiu.common.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/** Loads one GroMore rewarded video for an activity; the caller shows it when it is ready. */
public class AdRewardManager {
    private static final String TAG = "AdRewardManager";
    private final Activity activity;
    private final GMRewardedAdLoadCallback callback;
    private GMRewardAd gmRewardAd;

    public AdRewardManager(Activity activity, GMRewardedAdLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void loadAdWithCallback(String adUnitId, int orientation) {
        // The previous ad is destroyed before it is replaced, so only one is ever held.
        if (gmRewardAd != null) {
            gmRewardAd.destroy();
        }
        gmRewardAd = new GMRewardAd(activity, adUnitId);
        gmRewardAd.loadAd(new GMAdSlotRewardVideo.Builder().setOrientation(orientation).build(), callback);
    }

    public GMRewardAd getGMRewardAd() {
        return gmRewardAd;
    }

    public void printLoadAdInfo() {
        Log.d(TAG, "reward ad loaded, ready: " + (gmRewardAd != null && gmRewardAd.isReady()));
    }

    public void printLoadFailAdnInfo() {
        Log.d(TAG, "reward ad load finished: " + (gmRewardAd != null ? "ad present" : "no ad"));
    }

    public void printSHowAdInfo() {
        // Logs only when a shown ad reports its eCPM info.
        if (gmRewardAd != null && gmRewardAd.getShowEcpm() != null) {
            Log.d(TAG, "reward ad shown from: " + gmRewardAd.getShowEcpm().getAdNetworkRitId());
        }
    }
}
