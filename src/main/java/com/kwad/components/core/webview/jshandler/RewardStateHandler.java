/*
 * Callback that receives a RewardStatus when the reward state changes; RewardPageView implements
 * it.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.ad.reward.state.RewardStatus;

public interface RewardStateHandler {
    void onRewardStateChanged(RewardStatus status);
}
