// Stand-in for the Sigmob SDK's WindSplashAD: no ad network and nothing drawn. A load reports
// success; a show of a loaded ad reports show then close, on the main thread. Its eCPM is the bid
// eCPM, else the bid floor it was given.
package com.sigmob.windad.Splash;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.czhj.sdk.logger.SigmobLog;
import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private int bidFloor;
    private int bidEcpm = -1;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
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
                ready = true;
                listener.onSplashAdLoadSuccess(id);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(final ViewGroup container) {
        final String id = request.getPlacementId();
        final boolean wasReady = ready;
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!wasReady || container == null) {
                    listener.onSplashAdShowError(new WindAdError(-1, "ad is not ready"), id);
                    return;
                }
                listener.onSplashAdShow(id);
                listener.onSplashAdClose(id);
            }
        });
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        SigmobLog.i("win notification " + request.getPlacementId() + " " + info);
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        SigmobLog.i("loss notification " + request.getPlacementId() + " " + info);
    }
}
