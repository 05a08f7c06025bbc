/*
 * Carries an ad result plus a status-lock flag, read back through isStatusLocked.
 */
package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.model.AdResultData;

public class RewardCallerContext {
    public AdResultData mAdResultData;
    public boolean mStatusLocked;

    public boolean isStatusLocked() {
        return mStatusLocked;
    }
}
