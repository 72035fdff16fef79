/*
 * Wraps a reward video ad for the mediation reward adapter base class. loadAd builds a request
 * from the server placement id, the user id and the local extras, then keeps the new ad object in
 * field a. It registers itself as that ad's listener and starts one of three load paths chosen by
 * the bidding type. The ad reports back through the listener callbacks, each of which forwards its
 * load, play, click, close or reward event to the matching call method of the base class. showAd,
 * isReady and notifyBiddingResult act on the ad left by the last loadAd, and destroyAd releases
 * it.
 */
package com.windmill.sdk.a;

import android.app.Activity;
import android.text.TextUtils;

import com.czhj.sdk.logger.SigmobLog;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class g extends WMCustomRewardAdapter implements WindRewardVideoAdListener {
    /**
     * Null before the first loadAd and after destroyAd, so every method except the load and play
     * callbacks checks it before use.
     */
    private WindRewardVideoAd a;

    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            // A missing key gives a null placement id, while a non-String value throws
            // ClassCastException, which the catch below turns into a load failure.
            String placementId = (String) serverExtras.get("placementId");
            SigmobLog.i(getClass().getSimpleName() + " loadAd:" + placementId);
            WindRewardAdRequest request = new WindRewardAdRequest(placementId, getUserId(), localExtras);
            // The loadId extension is attached only when non-empty, and otherwise the request
            // keeps no ext options.
            if (!TextUtils.isEmpty(getLoadId())) {
                Map options = new HashMap<>();
                options.put("loadId", getLoadId());
                request.setExtOptions(options);
            }
            a = new WindRewardVideoAd(request);
            // The listener is set before any loadAd call so that callbacks raised by the load
            // reach this adapter.
            a.setWindRewardVideoAdListener(this);
            //Determine whether to use the bidding process, bidding type 0 header bidding, 1 bidding
            int biddingType = getBiddingType();
            // Type 0 loads from the header bidding response string, type 1 sets floor and currency
            // before loading, and any other value loads as a plain waterfall request.
            if (biddingType == 0) {
                //header bidding
                a.loadAd(getHbResponseStr());
            } else if (biddingType == 1) {
                Object bidFloorObj = serverExtras.get("bidFloor");
                //bidding
                if (bidFloorObj != null) {
                    // The floor must already be an Integer, since a Long or String here throws
                    // ClassCastException and the ad is reported as a load failure instead of being
                    // loaded.
                    a.setBidFloor((Integer) bidFloorObj);
                }
                a.setCurrency("CNY");
                a.loadAd();
            } else {
                //Waterfall
                a.loadAd();
            }
        } catch (Throwable e) {
            // Any throwable from building or loading becomes a load failure carrying the adapter
            // load error code and the throwable's message, which may be null.
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> options, Map<String, Object> serverExtras) {
        try {
            // A missing or not-yet-ready ad takes the play error path below instead of showing.
            if (a != null && a.isReady()) {
                //In bidding mode, pass the eCPM to the ad before showing it
                if (getBiddingType() == 1) {
                    // Parse failures are only printed and the show still goes ahead without a bid
                    // eCPM, so "300" sets 300 while "12.5" throws NumberFormatException and is
                    // skipped.
                    try {
                        Object bidECPMObj = serverExtras.get("eCpm");
                        if (bidECPMObj != null) {
                            a.setBidEcpm(Integer.parseInt((String) bidECPMObj));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                a.show(options);
            } else {
                callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "rewardVideoAd is not ready"));
            }
        } catch (Throwable e) {
            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public boolean isReady() {
        if (a != null) {
            return a.isReady();
        }
        return false;
    }

    @Override
    public void notifyBiddingResult(boolean isSuccess, String isWinWithPrice) {
        SigmobLog.i(getClass().getSimpleName() + " notifyBiddingResult:" + isSuccess + ":" + isWinWithPrice);
        {
            // Both the win and the loss notice carry the price string exactly as received, with
            // currency fixed to CNY to match setCurrency in loadAd.
            Map info = new HashMap<>();
            if (a != null) {
                if (isSuccess) {
                    //win
                    info.put("AUCTION_PRICE", isWinWithPrice);
                    info.put("CURRENCY", "CNY");
                    a.sendWinNotificationWithInfo(info);

                } else {
                    //lose
                    info.put("AUCTION_PRICE", isWinWithPrice);
                    info.put("CURRENCY", "CNY");
                    // Every loss is reported with the low-price reason code and the fixed ADN_ID
                    // string.
                    info.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                    info.put("ADN_ID", "10001");
                    a.sendLossNotificationWithInfo(info);
                }
            }
        }
    }

    @Override
    public void destroyAd() {
        if (a != null) {
            a.destroy();
            // Clearing the field makes isReady return false and showAd report a play error until
            // the next loadAd.
            a = null;
        }
    }

    @Override
    public void onRewardAdPreLoadSuccess(String placementId) {
        SigmobLog.i(getClass().getSimpleName() + " onRewardAdPreLoadSuccess:" + placementId);
        // Outside bidding mode preload success only logs, and load success reaches the base class
        // separately through onRewardAdLoadSuccess.
        if (a != null && getBiddingType() == 1) {
            //In bidding mode, report the ad's eCPM as the bid price
            callLoadBiddingSuccess(new BidPrice(a.getEcpm()));
        }
    }

    /**
     * Nothing is forwarded here, and load failures reach the base class through
     * onRewardAdLoadError.
     */
    @Override
    public void onRewardAdPreLoadFail(String placementId) {
    }

    @Override
    public void onRewardAdLoadSuccess(String placementId) {
        SigmobLog.i(getClass().getSimpleName() + " onRewardAdLoadSuccess:" + placementId);
        callLoadSuccess();
    }

    @Override
    public void onRewardAdLoadError(WindAdError windMillError, String placementId) {
        SigmobLog.i(getClass().getSimpleName() + " onRewardAdLoadError:" + windMillError.toString());
        // The ad's error code and message are copied unchanged into the adapter error.
        callLoadFail(new WMAdapterError(windMillError.getErrorCode(), windMillError.getMessage()));
    }

    @Override
    public void onRewardAdPlayStart(String placementId) {
        // Play start is what the base class treats as the ad being shown.
        callVideoAdShow();
    }


    @Override
    public void onRewardAdPlayError(WindAdError windMillError, String placementId) {
        callVideoAdPlayError(new WMAdapterError(windMillError.getErrorCode(), windMillError.getMessage()));
    }

    @Override
    public void onRewardAdPlayEnd(String placementId) {
        callVideoAdPlayComplete();
    }

    @Override
    public void onRewardAdClicked(String placementId) {
        callVideoAdClick();
    }

    @Override
    public void onRewardAdClosed(String placementId) {
        callVideoAdClosed();
    }

    @Override
    public void onRewardAdRewarded(WindRewardInfo info, String placementId) {
        // The reward flag is passed through, so the base class also hears about plays that end
        // unrewarded.
        callVideoAdReward(info.isReward());
    }

}
