/*
 * Runs each remote call from MainRemoteApi inside a launch block and publishes the String result
 * to that call's own LiveData field. Every method follows the same path: get the remote data
 * source, build a fresh RequestResponse, call the API in a try block, and turn any exception into
 * errorMessage through the source. In five methods a non-empty errorMessage is toasted and the
 * block returns early. sednIndex and doCheckVersion skip that check and go straight to
 * showMsgWhenRequestFailed.
 */
package com.zenviro.xingqiu.main.model

import android.text.TextUtils
import com.common.core.module.model.RequestResponse
import com.common.core.utils.Toast1
import com.zenviro.xingqiu.common.viewmodel.BXBViewModel

/**
 * All network work goes through remoteApi, which is passed in through the constructor.
 */
class MainViewModel(private val remoteApi: MainRemoteApi) : BXBViewModel() {

    /**
     * Each field is written by exactly one method and only with non-null data, so observers hear
     * nothing when a request fails or returns null.
     */
    val indexBeanDataSource = liveData<String>()
    val loginDataSource = liveData<String>()
    val loginDeviceSource = liveData<String>()
    val bindPhoneSource = liveData<String>()
    val phoneBindOrLoginSource = liveData<String>()
    val updateAppDataSource = liveData<String>()
    val guideDataSource = liveData<String>()

    /**
     * Has no early-return guard, so a caught exception still reaches showMsgWhenRequestFailed with
     * its errorMessage set.
     */
    fun sednIndex(phone: String, type: String) {
        launch {
            val source = getRemoteDataSource()
            // A new RequestResponse is built on every call, so an errorMessage from an earlier
            // request never carries over.
            val requestResponse = RequestResponse<String>("")
            try {
                requestResponse.data = remoteApi.sendCode(phone, type)
            } catch (e: Exception) {
                // On failure, data keeps whatever the constructor gave it, and the error text
                // comes from the remote source.
                requestResponse.errorMessage = source.getErrorMessage(e)
            }
            val response = showMsgWhenRequestFailed(requestResponse)
            // The let block skips the update when data is null.
            response.data?.let { indexBeanDataSource.value = it }
        }
    }

    fun doLogin(phone: String, code: String, ai_pid: Int, ai_nickname: String) {
        launch {
            val source = getRemoteDataSource()
            val requestResponse = RequestResponse<String>("")
            try {
                requestResponse.data = remoteApi.requestUserLogin(phone, code, ai_pid, ai_nickname)
            } catch (e: Exception) {
                requestResponse.errorMessage = source.getErrorMessage(e)
            }
            // isEmpty treats null as empty, so this branch runs only with real text, and the
            // concatenation below never shows "null".
            if (!TextUtils.isEmpty(requestResponse.errorMessage)) {
                Toast1.show("" + requestResponse.errorMessage)
                return@launch
            }

            // Reached only when no exception was caught, so any failure reported here comes from
            // the response itself.
            val response = showMsgWhenRequestFailed(requestResponse)
            response.data?.let { loginDataSource.value = it }
        }
    }


    fun loginDevice() {
        launch {
            val source = getRemoteDataSource()
            val requestResponse = RequestResponse<String>("")
            try {
                requestResponse.data = remoteApi.loginDevice()
            } catch (e: Exception) {
                requestResponse.errorMessage = source.getErrorMessage(e)
            }

            // Same guard as in doLogin: an exception ends the block here and loginDeviceSource is
            // left unchanged.
            if (!TextUtils.isEmpty(requestResponse.errorMessage)) {
                Toast1.show("" + requestResponse.errorMessage)
                return@launch
            }


            val response = showMsgWhenRequestFailed(requestResponse)
            response.data?.let { loginDeviceSource.value = it }
        }
    }

    fun bindPhone(phone: String, code: String) {
        launch {
            val source = getRemoteDataSource()
            val requestResponse = RequestResponse<String>("")
            try {
                requestResponse.data = remoteApi.bindPhone(phone, code)
            } catch (e: Exception) {
                requestResponse.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(requestResponse.errorMessage)) {
                Toast1.show("" + requestResponse.errorMessage)
                return@launch
            }

            val response = showMsgWhenRequestFailed(requestResponse)
            response.data?.let { bindPhoneSource.value = it }
        }
    }


    /**
     * Posts to phoneBindOrLoginSource, not bindPhoneSource, so observers of the two flows stay
     * separate.
     */
    fun phoneBindOrLogin(phone: String, code: String) {
        launch {
            val source = getRemoteDataSource()
            val requestResponse = RequestResponse<String>("")
            try {
                requestResponse.data = remoteApi.phoneBindOrLogin(phone, code)
            } catch (e: Exception) {
                requestResponse.errorMessage = source.getErrorMessage(e)
            }
            if (!TextUtils.isEmpty(requestResponse.errorMessage)) {
                Toast1.show("" + requestResponse.errorMessage)
                return@launch
            }
            val response = showMsgWhenRequestFailed(requestResponse)
            response.data?.let { phoneBindOrLoginSource.value = it }
        }
    }

    //app版本更新
    fun doCheckVersion() {
        // Like sednIndex, has no toast guard, so update-check errors are handled only by
        // showMsgWhenRequestFailed.
        launch {
            val source = getRemoteDataSource()
            val requestResponse = RequestResponse<String>("")
            try {
                requestResponse.data = remoteApi.requestUpdate()
            } catch (e: Exception) {
                requestResponse.errorMessage = source.getErrorMessage(e)
            }
            val response = showMsgWhenRequestFailed(requestResponse)
            response.data?.let { updateAppDataSource.value = it }
        }
    }

    fun guide() {
        launch {
            val source = getRemoteDataSource()
            val requestResponse = RequestResponse<String>("")
            try {
                requestResponse.data = remoteApi.guide()
            } catch (e: Exception) {
                requestResponse.errorMessage = source.getErrorMessage(e)
            }
            // An exception from remoteApi.guide() is toasted here, and guideDataSource is not
            // updated.
            if (!TextUtils.isEmpty(requestResponse.errorMessage)) {
                Toast1.show("" + requestResponse.errorMessage)
                return@launch
            }

            val response = showMsgWhenRequestFailed(requestResponse)
            response.data?.let { guideDataSource.value = it }
        }
    }
}
