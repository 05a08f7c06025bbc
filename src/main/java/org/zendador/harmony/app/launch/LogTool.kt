/*
 * Thin wrapper that sends debug messages to android.util.Log under the given tag.
 */
package org.zendador.harmony.app.launch

import android.util.Log

object LogTool {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
