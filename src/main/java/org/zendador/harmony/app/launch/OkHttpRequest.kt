/*
 * Locates the city folder under the app's files directory and reports whether city.txt exists
 * there; if the check throws, it calls fail instead of result.
 */
package org.zendador.harmony.app.launch

import com.fresco.engine.BaseApp
import java.io.File

object OkHttpRequest {
    /** 城市字库目录 */
    val CITY: String
        get() = BaseApp.instance.filesDir.path + "/city"

    /** 城市字库是否存在 */
    fun checkCity(result: (Boolean) -> Unit, fail: () -> Unit) {
        val exist = try {
            File("$CITY/city.txt").exists()
        } catch (e: Exception) {
            return fail()
        }
        result(exist)
    }
}
