// Stand-in for the Sigmob SDK's WindRewardAdRequest: the placement of a load.
package com.sigmob.windad.rewardVideo;

import java.util.Map;

public class WindRewardAdRequest {
    private final String placementId;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public void setExtOptions(Map<String, Object> extOptions) {
    }

    public String getPlacementId() {
        return placementId;
    }
}
