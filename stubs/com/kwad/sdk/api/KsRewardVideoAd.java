package com.kwad.sdk.api;

/**
 * Stand-in for the ad SDK's reward video ad, which can't be had here: the listener it calls back.
 */
public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
        void onExtraRewardVerify(int extraRewardType);
    }
}
