// Stand-in for the WindMill mediation SDK's WMCustomRewardAdapter: base of a custom rewarded
// video adapter that the mediation host loads and shows.
package com.windmill.sdk.custom;

import android.app.Activity;

import com.windmill.sdk.base.WMAdapterError;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomRewardAdapter extends WMCustomAdapter {

    public abstract void loadAd(Activity activity, Map<String, Object> localExtras, Map<String, Object> serverExtras);

    public abstract void showAd(Activity activity, HashMap<String, String> options, Map<String, Object> serverExtras);

    public void callVideoAdShow() {
        emit("videoAdShow", null);
    }

    public void callVideoAdPlayError(WMAdapterError error) {
        emit("videoAdPlayError", error);
    }

    public void callVideoAdPlayComplete() {
        emit("videoAdPlayComplete", null);
    }

    public void callVideoAdClick() {
        emit("videoAdClick", null);
    }

    public void callVideoAdClosed() {
        emit("videoAdClosed", null);
    }

    public void callVideoAdReward(boolean isReward) {
        emit("videoAdReward", isReward);
    }
}
