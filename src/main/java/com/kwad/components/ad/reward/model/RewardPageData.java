/*
 * Immutable view data for the reward page, built from an ad template's JSON; optString gives an
 * empty title when the field is missing.
 */
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardPageData {
    public final String title;

    private RewardPageData(String title) {
        this.title = title;
    }

    public static RewardPageData from(AdTemplate adTemplate) {
        return new RewardPageData(adTemplate.toJson().optString("title"));
    }
}
