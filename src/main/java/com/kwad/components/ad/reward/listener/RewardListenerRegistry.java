/*
 * Process-wide map from an ad's uniqueId to its reward listener. Registering the same id again
 * replaces the earlier listener, and looking up an unknown id returns null.
 */
package com.kwad.components.ad.reward.listener;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按广告 uniqueId 保存奖励监听器
 */
public final class RewardListenerRegistry {
    /**
     * ConcurrentHashMap allows concurrent access and rejects null ids or listeners with a
     * NullPointerException.
     */
    private static final Map<String, KsRewardVideoAd.RewardAdInteractionListener> LISTENERS = new ConcurrentHashMap<>();

    public static void register(String uniqueId, KsRewardVideoAd.RewardAdInteractionListener listener) {
        LISTENERS.put(uniqueId, listener);
    }

    public static KsRewardVideoAd.RewardAdInteractionListener getListener(String uniqueId) {
        return LISTENERS.get(uniqueId);
    }
}
