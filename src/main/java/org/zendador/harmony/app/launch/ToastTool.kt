/*
 * Shows a short toast through the application context, so no Activity is needed.
 */
package org.zendador.harmony.app.launch

import android.widget.Toast
import com.fresco.engine.BaseApp

object ToastTool {
    fun showShort(text: String?) {
        Toast.makeText(BaseApp.instance, text, Toast.LENGTH_SHORT).show()
    }
}
