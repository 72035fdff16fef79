// Stand-in for the WindMill mediation SDK's WMCustomSplashAdapter: base of a custom splash
// adapter that the mediation host loads and shows.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.view.ViewGroup;

import com.windmill.sdk.base.WMAdapterError;

import java.util.Map;

public abstract class WMCustomSplashAdapter extends WMCustomAdapter {

    public abstract void loadAd(Activity activity, ViewGroup container, Map<String, Object> localExtras, Map<String, Object> serverExtras);

    public abstract void showAd(Activity activity, ViewGroup container, Map<String, Object> serverExtras);

    public void callSplashAdShow() {
        emit("splashAdShow", null);
    }

    public void callSplashAdShowError(WMAdapterError error) {
        emit("splashAdShowError", error);
    }

    public void callSplashAdClick() {
        emit("splashAdClick", null);
    }

    public void callSplashAdClosed() {
        emit("splashAdClosed", null);
    }

    public void callSplashAdSkipped() {
        emit("splashAdSkipped", null);
    }
}
