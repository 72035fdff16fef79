// Stand-in for the WindMill mediation SDK's custom-adapter base: the host hands an adapter its
// load settings through setup() and hears every call* event through its Listener.
package com.windmill.sdk.custom;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.BidPrice;

public abstract class WMCustomAdapter {

    /** The mediation host's side: one event name per call*, with its argument (or null). */
    public interface Listener {
        void onAdapterEvent(String event, Object value);
    }

    private String userId;
    private String loadId;
    private int biddingType = -1;
    private String hbResponseStr;
    private Listener listener;

    /** Bidding type: 0 header bidding, 1 bidding, anything else waterfall. */
    public void setup(String userId, String loadId, int biddingType, String hbResponseStr, Listener listener) {
        this.userId = userId;
        this.loadId = loadId;
        this.biddingType = biddingType;
        this.hbResponseStr = hbResponseStr;
        this.listener = listener;
    }

    public abstract boolean isReady();

    public abstract void notifyBiddingResult(boolean isSuccess, String price);

    public abstract void destroyAd();

    public String getUserId() {
        return userId;
    }

    public String getLoadId() {
        return loadId;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public String getHbResponseStr() {
        return hbResponseStr;
    }

    protected void emit(String event, Object value) {
        if (listener != null) {
            listener.onAdapterEvent(event, value);
        }
    }

    public void callLoadSuccess() {
        emit("loadSuccess", null);
    }

    public void callLoadFail(WMAdapterError error) {
        emit("loadFail", error);
    }

    public void callLoadBiddingSuccess(BidPrice price) {
        emit("loadBiddingSuccess", price);
    }
}
