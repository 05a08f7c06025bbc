/*
 * Singleton for the whole process that holds the current RewardStatus. updateStatus sets the
 * status code on the shared object (creating it through obtainState if needed) and passes it to
 * updateState. updateState stores it, reports the first verified status once to the registered
 * listener and the ad log, then pushes the state to each live handler. launchOnce launches only
 * once per verified state. reset clears the state, both one-shot flags and the caller context, but
 * keeps the handlers.
 */
package com.kwad.components.ad.reward.state;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.listener.RewardListenerRegistry;
import com.kwad.components.core.webview.jshandler.RewardStateHandler;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.LaunchUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import obfuscated.string.decoder.StringDecoder;

/**
 * 保存当前奖励状态的单例，状态变化时通知已注册的处理器
 */
public class RewardStateManager {
    /**
     * Must be volatile so the double-checked locking in getInstance never returns a partly built
     * instance.
     */
    private static volatile RewardStateManager instance;

    /**
     * 标记Reward验证是否上报
     */
    private volatile boolean reported = false;

    /**
     * 标记仅启动一次
     */
    private volatile boolean started = false;

    /**
     * Weak references keep handlers from being held alive by the singleton. CopyOnWriteArrayList
     * lets updateState remove cleared entries while iterating without a
     * ConcurrentModificationException.
     */
    private List<WeakReference<RewardStateHandler>> listeners = new CopyOnWriteArrayList<>();

    @Nullable
    private RewardStatus state;
    /**
     * May be null; isNeoScan and the lock check in updateStatus both treat null as not set.
     */
    private RewardCallerContext callerContext;

    private RewardStateManager() {
    }

    public static RewardStateManager getInstance() {
        if (instance == null) {
            synchronized (RewardStateManager.class) {
                if (instance == null) {
                    instance = new RewardStateManager();
                }
            }
        }
        return instance;
    }

    private synchronized boolean isReady() {
        return state != null && state.status == RewardStatus.STATUS_VERIFIED;
    }

    private boolean isNeoScan() {
        // True only when the caller context, its global config and a neoPageType of 1 are all
        // present.
        return callerContext != null
                && callerContext.mAdResultData.adGlobalConfigInfo != null
                && callerContext.mAdResultData.adGlobalConfigInfo.neoPageType == 1;
    }

    public final void launchOnce(final Context context) {
        final boolean ready = isReady();
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ready).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(started).toString());
        // The launch happens only when the state is verified and no launch has happened yet.
        // started stays true until reset, so later calls do nothing.
        if (!started && ready) {
            started = true;
            LaunchUtils.launch(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * status must not be null, because its toJson is called before it is stored.
     */
    public final synchronized void updateState(AdTemplate adTemplate, RewardStatus status) {
        if (adTemplate == null) {
            return;
        }
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(status.toJson().toString()).toString());
        this.state = status;

        // reported makes the listener notification and ad-log report happen once. Repeated
        // verified updates are skipped until reset clears the flag.
        if (this.state.status == RewardStatus.STATUS_VERIFIED && !reported) {

            reported = true;

            RewardListeners.notifyExtraRewardVerify(this.state, RewardListenerRegistry.getListener(adTemplate.getUniqueId()));
            AdLogReporter.reportExtraReward(adTemplate, isNeoScan());
        }

        for (WeakReference<RewardStateHandler> listener : listeners) {
            // Handlers that have been garbage-collected are pruned here instead of being notified.
            if (listener.get() == null) {
                listeners.remove(listener);
                continue;
            }
            // obtainState returns the state just stored, so every handler receives the same
            // object.
            RewardStatus currentState = obtainState();
            Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(currentState.toJson().toString()).toString());
            listener.get().onRewardStateChanged(currentState);
        }
    }

    public final synchronized void updateStatus(AdTemplate adTemplate, int status) {
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(status).toString());

        // While the caller context locks the status, a request to drop back to STATUS_NONE is
        // ignored. Any other status still goes through.
        if (callerContext != null
                && callerContext.isStatusLocked()
                && status == RewardStatus.STATUS_NONE) {
            Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The shared state object is changed in place and then handed to updateState. Handlers
        // that kept the earlier reference therefore see the new status too.
        final RewardStatus rewardStatus = getInstance().obtainState();
        rewardStatus.setStatus(status);
        getInstance().updateState(adTemplate, rewardStatus);
    }

    @NonNull
    public final synchronized RewardStatus obtainState() {
        // Lazily creates the state as STATUS_NONE, so this method never returns null.
        if (state == null) {
            state = RewardListeners.createState();
            state.status = RewardStatus.STATUS_NONE;
        }
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(state.status).toString());
        return state;
    }

    public final synchronized void reset() {
        // Handlers in listeners are kept across reset and will receive the next ad's state.
        this.state = null;
        this.started = false;
        this.reported = false;
        this.callerContext = null;
    }

    public final void setCallerContext(RewardCallerContext callerContext) {
        this.callerContext = callerContext;
    }

    public final void addListener(RewardStateHandler handler) {
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(handler).toString());
        // A null handler is ignored. The same handler added twice gets two entries and is notified
        // twice per update.
        if (handler != null) {
            listeners.add(new WeakReference<>(handler));
        }
    }
}
