package com.kwad.sdk.core.log;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger, which can't be had here: it writes to android.util.Log.
 */
public final class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void printStackTraceOnly(Throwable throwable) {
        Log.w("Logger", throwable);
    }
}
