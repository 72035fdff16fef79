package com.zenviro.xingqiu.common.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.common.core.basic.viewmodel.BasicViewModel
import com.common.core.module.model.NotifyRequestFinishLiveData
import com.common.core.module.model.RequestResponse
import com.common.core.utils.Toast1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The app's view model base: request coroutines that drive the request state, and failure toasts. */
open class BXBViewModel : BasicViewModel() {

    fun <T> liveData(): NotifyRequestFinishLiveData<T> = NotifyRequestFinishLiveData()

    /** Runs a request on the main thread; the request state is loading until it ends. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        requestStarted()
        try {
            block()
        } finally {
            requestFinished()
        }
    }

    /** Runs a server call; its answer goes to target, a failure is toasted and leaves target as it was. */
    protected fun request(target: NotifyRequestFinishLiveData<String>, call: suspend () -> String) {
        launch {
            val source = getRemoteDataSource()
            val requestResponse = RequestResponse<String>("")
            try {
                requestResponse.data = call()
            } catch (e: Exception) {
                requestResponse.errorMessage = source.getErrorMessage(e)
            }
            val response = showMsgWhenRequestFailed(requestResponse)
            response.data?.let { target.value = it }
        }
    }

    /** Toasts a failed request's message; a failed request comes back without data. */
    fun <T> showMsgWhenRequestFailed(response: RequestResponse<T>): RequestResponse<T> {
        if (TextUtils.isEmpty(response.errorMessage)) return response
        Toast1.show(response.errorMessage)
        return RequestResponse<T>(null).also { it.errorMessage = response.errorMessage }
    }

    /** Toasts a failed request's message and gives null for it. */
    @JvmName("showMsgWhenRequestFailedOrNull")
    fun <T> RequestResponse<T>.showMsgWhenRequestFailed(): RequestResponse<T>? {
        if (TextUtils.isEmpty(errorMessage)) return this
        Toast1.show(errorMessage)
        return null
    }
}
