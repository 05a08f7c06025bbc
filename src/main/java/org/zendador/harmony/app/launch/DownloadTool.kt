/*
 * Downloads a URL with an asynchronous OkHttp call and writes the body to dir followed by
 * fileName. The result is reported through fail or success on the main thread. A malformed URL
 * fails at once on the calling thread; network errors, non-2xx responses and write errors all end
 * in fail.
 */
package org.zendador.harmony.app.launch

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

object DownloadTool {
    /** 下载 url 到 dir + fileName，结果在主线程回调 */
    fun download(dir: String, fileName: String, url: String, fail: () -> Unit, success: () -> Unit) {
        val main = Handler(Looper.getMainLooper())
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            return fail()
        }
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post(fail)
            }

            override fun onResponse(call: Call, response: Response) {
                val saved = try {
                    response.use {
                        if (it.isSuccessful) {
                            File(dir).mkdirs()
                            // The path is plain concatenation, so one part must carry the
                            // separator: for example, dir "/files/city" and fileName "/city.txt"
                            // give "/files/city/city.txt".
                            File(dir + fileName).outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                        }
                        it.isSuccessful
                    }
                } catch (e: IOException) {
                    false
                }
                // A success is reported only after the body is fully copied and the response is
                // closed.
                main.post(if (saved) success else fail)
            }
        })
    }
}
