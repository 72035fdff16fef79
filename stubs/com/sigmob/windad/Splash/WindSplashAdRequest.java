// Stand-in for the Sigmob SDK's WindSplashAdRequest: the placement of a load.
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {
    private final String placementId;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public void setExtOptions(Map<String, Object> extOptions) {
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
    }

    public String getPlacementId() {
        return placementId;
    }
}
