// Stand-in for the GroMore (bytedance msdk) GMAdSlotRewardVideo: the request of a rewarded video.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {
    private final int orientation;

    private GMAdSlotRewardVideo(int orientation) {
        this.orientation = orientation;
    }

    public static class Builder {
        private int orientation;

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(orientation);
        }
    }
}
