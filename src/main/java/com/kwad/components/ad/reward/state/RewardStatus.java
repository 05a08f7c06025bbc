/*
 * Pairs a fixed type with a mutable status code, where STATUS_NONE is 0 and STATUS_VERIFIED is 1,
 * and renders both as a JSON object.
 */
package com.kwad.components.ad.reward.state;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardStatus {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_VERIFIED = 1;

    private final int type;
    public int status;

    public RewardStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // With literal keys and int values neither put can throw, so the exception is ignored.
        try {
            json.put("type", type);
            json.put("status", status);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
