// Stand-in for the Sigmob SDK's WindRewardVideoAd: no ad network and no video. A load reports
// preload success then load success; a show of a ready ad reports play start, play end, reward
// and close, on the main thread. Its eCPM is the bid eCPM, else the bid floor it was given.
package com.sigmob.windad.rewardVideo;

import android.os.Handler;
import android.os.Looper;

import com.czhj.sdk.logger.SigmobLog;
import com.sigmob.windad.WindAdError;

import java.util.HashMap;
import java.util.Map;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WindRewardVideoAdListener listener;
    private boolean ready;
    private int bidFloor;
    private int bidEcpm = -1;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setCurrency(String currency) {
    }

    public void setBidEcpm(int bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    public String getEcpm() {
        return String.valueOf(bidEcpm >= 0 ? bidEcpm : bidFloor);
    }

    public void loadAd() {
        loadAd(null);
    }

    /**
     * The bid response string is ignored in this stub, unlike the Sigmob SDK, where it carries the
     * header-bidding result that the load is served from.
     */
    public void loadAd(String hbResponseStr) {
        final String id = request.getPlacementId();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onRewardAdPreLoadSuccess(id);
                ready = true;
                listener.onRewardAdLoadSuccess(id);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(HashMap<String, String> options) {
        final String id = request.getPlacementId();
        final boolean wasReady = ready;
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!wasReady) {
                    listener.onRewardAdPlayError(new WindAdError(-1, "ad is not ready"), id);
                    return;
                }
                listener.onRewardAdPlayStart(id);
                listener.onRewardAdPlayEnd(id);
                listener.onRewardAdRewarded(new WindRewardInfo(true), id);
                listener.onRewardAdClosed(id);
            }
        });
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        SigmobLog.i("win notification " + request.getPlacementId() + " " + info);
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        SigmobLog.i("loss notification " + request.getPlacementId() + " " + info);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
        listener = null;
    }
}
