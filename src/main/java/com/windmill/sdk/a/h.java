/*
 * Wraps a splash ad for the mediation splash adapter base class, following the same load, bidding
 * and callback flow as the reward adapter. Here the request takes the server extras and disables
 * auto hiding, and the listener is handed to the ad's constructor. In bidding mode the bid price
 * is reported from load success, just before the load success itself. showAd only needs field a to
 * be set, and draws the ad into the container given to showAd. destroyAd only drops the reference.
 */
package com.windmill.sdk.a;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.czhj.sdk.logger.SigmobLog;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomSplashAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class h extends WMCustomSplashAdapter implements WindSplashADListener {
    private WindSplashAD a;

    @Override
    public void loadAd(Activity activity, ViewGroup container, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        try {
            String placementId = (String) serverExtras.get("placementId");
            SigmobLog.i(getClass().getSimpleName() + " loadAd:" + placementId);
            // Unlike the reward adapter, the request extras come from serverExtras rather than
            // localExtras.
            WindSplashAdRequest request = new WindSplashAdRequest(placementId, getUserId(), serverExtras);
            if (!TextUtils.isEmpty(getLoadId())) {
                Map options = new HashMap<>();
                options.put("loadId", getLoadId());
                request.setExtOptions(options);
            }
            // This is set on the request before the ad object is built from it, so it applies to
            // this load.
            request.setDisableAutoHideAd(true);
            // Passing the listener to the constructor wires callbacks before loadAd starts.
            a = new WindSplashAD(request, this);
            //Determine whether to use the bidding process, bidding type 0 header bidding,1 bidding
            int biddingType = getBiddingType();
            // Type 0 loads from the header bidding response string, type 1 sets floor and currency
            // first, and any other value loads as waterfall.
            if (biddingType == 0) {
                //header bidding
                a.loadAd(getHbResponseStr());
            } else if (biddingType == 1) {
                //biding
                Object bidFloorObj = serverExtras.get("bidFloor");
                if (bidFloorObj != null) {
                    // A non-Integer floor throws ClassCastException and ends as a load failure.
                    a.setBidFloor((Integer) bidFloorObj);
                }
                a.setCurrency("CNY");
                a.loadAd();
            } else {
                //Waterfall
                a.loadAd();
            }
        } catch (Exception e) {
            // Only Exception is caught here, so an Error thrown during load propagates to the
            // caller.
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void showAd(Activity activity, ViewGroup container, Map<String, Object> serverExtras) {
        try {
            // Only null is checked, not isReady, so the error path is taken only before loadAd or
            // after destroyAd.
            if (a != null) {
                //In bidding mode, pass the eCPM to the ad before showing it
                if (getBiddingType() == 1) {
                    try {
                        Object bidECPMObj = serverExtras.get("eCpm");
                        if (bidECPMObj != null) {
                            // "300" sets a bid eCPM of 300, while an unparsable value is printed
                            // and the show continues without it.
                            a.setBidEcpm(Integer.parseInt((String) bidECPMObj));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The container passed to showAd is used, not the one passed to loadAd.
                a.show(container);
            } else {
                callSplashAdShowError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "mSplashAd is not ready"));
            }
        } catch (Throwable e) {
            callSplashAdShowError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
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
            // The price string is forwarded unchanged, with currency fixed to CNY as in loadAd.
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
                    // Every loss carries the low-price reason code and the fixed ADN_ID string.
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
            // Afterwards isReady returns false and showAd reports a show error until loadAd runs
            // again.
            a = null;
        }
    }

    @Override
    public void onSplashAdLoadSuccess(String placementId) {
        SigmobLog.i(getClass().getSimpleName() + " onSplashAdLoadSuccess:" + placementId);
        //Report the bid price before reporting the load success
        if (a != null && getBiddingType() == 1) {
            // Placing this before callLoadSuccess lets the base class have the bid price when the
            // load completes.
            callLoadBiddingSuccess(new BidPrice(a.getEcpm()));
        }
        callLoadSuccess();
    }


    @Override
    public void onSplashAdLoadFail(WindAdError windMillError, String placementId) {
        SigmobLog.i(getClass().getSimpleName() + " onSplashAdLoadFail:" + windMillError.toString());
        // The ad's error code and message are copied into the adapter error.
        callLoadFail(new WMAdapterError(windMillError.getErrorCode(), windMillError.getMessage()));
    }

    @Override
    public void onSplashAdShow(String placementId) {
        callSplashAdShow();
    }

    @Override
    public void onSplashAdShowError(WindAdError windMillError, String placementId) {
        callSplashAdShowError(new WMAdapterError(windMillError.getErrorCode(), windMillError.getMessage()));
    }

    @Override
    public void onSplashAdClick(String placementId) {
        callSplashAdClick();
    }

    @Override
    public void onSplashAdClose(String placementId) {
        callSplashAdClosed();
    }

    @Override
    public void onSplashAdSkip(String placementId) {
        // Skips are reported through their own callback, separate from close.
        callSplashAdSkipped();
    }

}
