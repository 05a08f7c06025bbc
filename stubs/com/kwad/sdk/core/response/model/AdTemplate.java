package com.kwad.sdk.core.response.model;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's ad template, which can't be had here: it keeps the template's JSON.
 */
public class AdTemplate {
    private JSONObject json = new JSONObject();

    public void parseJson(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }

    public String getUniqueId() {
        return json.optString("uniqueId");
    }
}
