/*
 * Base ViewModel whose requestFlow launches in viewModelScope, runs the suspending request on the
 * IO dispatcher, and hands the result or the error back on the scope's own dispatcher.
 */
package org.fresco.article.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    /**
     * 在 IO 线程执行请求，在主线程回调结果
     */
    fun <T> requestFlow(reqBlock: suspend () -> T, onSuccess: (T) -> Unit, onFailure: (Throwable) -> Unit) {
        viewModelScope.launch {
            // runCatching turns any Throwable from reqBlock into a call to onFailure instead of
            // letting it propagate.
            runCatching { withContext(Dispatchers.IO) { reqBlock() } }
                .onSuccess(onSuccess)
                .onFailure(onFailure)
        }
    }
}
