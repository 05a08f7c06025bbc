/*
 * Holds API path constants that are passed as relative URLs to the Retrofit service.
 */
package org.zendador.harmony.app.launch

object Constant {
    object Api {
        /** 隐私政策开关 */
        const val SDK_OPEN = "/config/sdk_open"
    }
}
