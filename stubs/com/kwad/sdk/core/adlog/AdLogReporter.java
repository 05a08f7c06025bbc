package com.kwad.sdk.core.adlog;

import android.util.Log;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Stand-in for the ad SDK's report service, which can't be had here: it logs what it would report.
 */
public final class AdLogReporter {
    public static void reportExtraReward(AdTemplate adTemplate, boolean neoScan) {
        Log.i("AdLogReporter", "extra reward " + adTemplate.getUniqueId() + " neoScan=" + neoScan);
    }
}
