/*
 * Returns this app's own PackageInfo, fetched with no extra flags.
 */
package org.zendador.harmony.app.launch

import android.content.Context
import android.content.pm.PackageInfo

object AppCache {
    fun getStartInfo(context: Context): PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
}
