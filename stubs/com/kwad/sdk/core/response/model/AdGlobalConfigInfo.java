package com.kwad.sdk.core.response.model;

/**
 * Stand-in for the ad SDK's global ad settings, which can't be had here.
 */
public class AdGlobalConfigInfo {
    public int neoPageType;
}
