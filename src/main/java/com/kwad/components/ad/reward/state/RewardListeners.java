/*
 * Static helpers for reward state: creating a fresh RewardStatus, passing a status type to a
 * listener's extra-reward callback, and checking by reflection whether a listener's class has a
 * public method with a given name. Any Throwable from the listener or from reflection is
 * swallowed.
 */
package com.kwad.components.ad.reward.state;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.lang.reflect.Method;

import obfuscated.string.decoder.StringDecoder;

public final class RewardListeners {

    /**
     * 通知用户
     *
     * @param status   当前状态
     * @param listener 结果监听器
     */
    public static void notifyExtraRewardVerify(RewardStatus status,
                                               KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (listener == null || status == null) {
            return;
        }
        try {
            // Any Throwable thrown by the listener is discarded, so the caller's state update
            // carries on.
            listener.onExtraRewardVerify(status.getType());
        } catch (Throwable ignored) {
        }
    }

    public static RewardStatus createState() {
        // Built with 1; RewardStateManager.obtainState overwrites the status with STATUS_NONE
        // right after.
        return new RewardStatus(1);
    }

    /**
     * 判断 listener 的类中是否有指定名称的公开方法
     *
     * @param listener KsRewardVideoAd.RewardAdInteractionListener
     * @return true，找到该方法；否则 false
     */
    public static boolean isExtraRewardSupported(KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (listener == null) {
            return false;
        }
        try {
            // getMethods lists public methods, including inherited ones, so a match declared on a
            // superclass or interface also returns true.
            Method[] methods = listener.getClass().getMethods();
            for (Method method : methods) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(method.getName())) {
                    return true;
                }
            }
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
