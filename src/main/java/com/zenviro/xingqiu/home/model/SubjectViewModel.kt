/*
 * Loads two kinds of paged string data from a remote API and publishes each result to its own live
 * data. Both methods run the same coroutine path: call the API, turn any thrown exception into an
 * error message, toast it and stop, or else publish the data.
 */
package com.zenviro.xingqiu.home.model

import android.text.TextUtils
import com.common.core.module.model.NotifyRequestFinishLiveData
import com.common.core.module.model.RequestResponse
import com.common.core.utils.Toast1
import com.zenviro.xingqiu.common.viewmodel.BXBViewModel

class SubjectViewModel constructor(private val remoteApi: SubjectRemoteApi) : BXBViewModel() {
    /**
     * Gets a value only when the call succeeds with non-null data, so a failed call gives
     * observers no update.
     */
    val indexDataSource: NotifyRequestFinishLiveData<String> = liveData()
    fun index(page: String) {
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                // The second argument is always "20", and only page changes between calls.
                response.data = remoteApi.index(page, "20")
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            // A failed request only shows a toast and leaves the data untouched
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            // This line runs only when no error message was set, and the response still goes
            // through showMsgWhenRequestFailed before its data is read.
            val subjectJson = showMsgWhenRequestFailed(response).data
            subjectJson?.let {
                indexDataSource.value = it
            }
        }
    }
    /**
     * Fed by information in the same way that index feeds indexDataSource.
     */
    val informationDataSource: NotifyRequestFinishLiveData<String> = liveData()
    fun information(page: String) {
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.information(page, "20")
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(response.errorMessage)) {
                Toast1.show("${response.errorMessage}")
                return@launch
            }
            val subjectJson = showMsgWhenRequestFailed(response).data
            subjectJson?.let {
                informationDataSource.value = it
            }
        }
    }
}
