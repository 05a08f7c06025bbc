/*
 * Filter supplied by the host: activity class names to skip, plus a boolean check for each
 * activity.
 */
package com.fresco.engine.lifecycle

import android.app.Activity

interface KtxInterface {
    fun getIgnoreActivities(): List<String>

    fun isDrawable(activity: Activity?): Boolean
}
