package com.kwad.sdk.core.response.model;

/**
 * Stand-in for the ad SDK's ad result, which can't be had here.
 */
public class AdResultData {
    public AdGlobalConfigInfo adGlobalConfigInfo;
}
