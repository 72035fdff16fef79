// Stand-in for the GroMore (bytedance msdk) GMAdEcpmInfo: which ad unit the shown ad came from.
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String adNetworkRitId;

    public GMAdEcpmInfo(String adNetworkRitId) {
        this.adNetworkRitId = adNetworkRitId;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }
}
