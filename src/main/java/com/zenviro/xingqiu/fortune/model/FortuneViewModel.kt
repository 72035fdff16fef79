/*
 * Loads fortune-related data from FortuneRemoteApi and publishes each result as a String on its
 * own NotifyRequestFinishLiveData. Each public method starts a coroutine with launch and calls one
 * endpoint. It stores either the returned string or an error message from remoteDataSource in a
 * RequestResponse. It then sets its live data only when showMsgWhenRequestFailed yields a response
 * with non-null data. Observers should be attached to the matching live data before the call.
 */
package com.zenviro.xingqiu.fortune.model

import android.text.TextUtils
import com.common.core.module.model.NotifyRequestFinishLiveData
import com.common.core.module.model.RequestResponse
import com.common.core.utils.Toast1
import com.zenviro.xingqiu.common.viewmodel.BXBViewModel

/**
 * remoteApi is the only source of network data here, and every request goes through it.
 */
class FortuneViewModel(private val remoteApi: FortuneRemoteApi) : BXBViewModel() {

    /**
     * indexDataSource is set only by index, and a failed or empty result leaves its current value
     * untouched.
     */
    val indexDataSource: NotifyRequestFinishLiveData<String> = liveData()
    fun index(name:String,gander:String,birthday:String) = launch{
        val source = remoteDataSource
        val requestResponse = RequestResponse<String>("")
        try {
            // Any Exception from the call is caught, so the coroutine ends normally and the
            // failure becomes an errorMessage instead.
            requestResponse.data = remoteApi.index(name,gander,birthday)
        } catch (e: Exception) {
            requestResponse.errorMessage = source.getErrorMessage(e)
        }
        requestResponse.showMsgWhenRequestFailed()?.data?.let { indexDataSource.setValue(it) }
    }
    val astroReportDataSource: NotifyRequestFinishLiveData<String> = liveData()
    fun astroReport(id:String) = launch{
        val source = remoteDataSource
        val requestResponse = RequestResponse<String>("")
        try {
            requestResponse.data = remoteApi.astroReport(id)
        } catch (e: Exception) {
            requestResponse.errorMessage = source.getErrorMessage(e)
        }
        requestResponse.showMsgWhenRequestFailed()?.data?.let { astroReportDataSource.setValue(it) }
    }   
    val astroGoodsDataSource: NotifyRequestFinishLiveData<String> = liveData()
    fun astroGoods() = launch{
        val source = remoteDataSource
        val requestResponse = RequestResponse<String>("")
        try {
            requestResponse.data = remoteApi.astroGoods()
        } catch (e: Exception) {
            requestResponse.errorMessage = source.getErrorMessage(e)
        }
        requestResponse.showMsgWhenRequestFailed()?.data?.let { astroGoodsDataSource.setValue(it) }
    }     
    val createOrderDataSource: NotifyRequestFinishLiveData<String> = liveData()
    fun createOrder(goods_id:String,report_id:String) = launch{
        val source = remoteDataSource
        val requestResponse = RequestResponse<String>("")
        try {
            requestResponse.data = remoteApi.createOrder(goods_id,report_id)
        } catch (e: Exception) {
            requestResponse.errorMessage = source.getErrorMessage(e)
        }
        // Unlike index, astroReport, astroGoods and list, this method toasts a non-empty error
        // itself and returns, so showMsgWhenRequestFailed runs only when no error message was set.
        if (!TextUtils.isEmpty(requestResponse.errorMessage)) {
            Toast1.show("${requestResponse.errorMessage}")
            return@launch
        }
        requestResponse.showMsgWhenRequestFailed()?.data?.let { createOrderDataSource.setValue(it) }
    }
    val exchangeDataSource: NotifyRequestFinishLiveData<String> = liveData()
    fun exchange(type:String,astro_id:String) = launch{
        val source = remoteDataSource
        val requestResponse = RequestResponse<String>("")
        try {
            requestResponse.data = remoteApi.exchange(type,astro_id)
        } catch (e: Exception) {
            requestResponse.errorMessage = source.getErrorMessage(e)
        }
        // Same early toast and return as in createOrder, so exchangeDataSource never receives a
        // value after a caught exception with a message.
        if (!TextUtils.isEmpty(requestResponse.errorMessage)) {
            Toast1.show("${requestResponse.errorMessage}")
            return@launch
        }
        requestResponse.showMsgWhenRequestFailed()?.data?.let { exchangeDataSource.setValue(it) }
    }     
    val listDataSource: NotifyRequestFinishLiveData<String> = liveData()
    /**
     * page is passed as a string unchanged, and each result replaces listDataSource's value rather
     * than adding to earlier pages.
     */
    fun list(page:String) = launch{
        val source = remoteDataSource
        val requestResponse = RequestResponse<String>("")
        try {
            requestResponse.data = remoteApi.list(page)
        } catch (e: Exception) {
            requestResponse.errorMessage = source.getErrorMessage(e)
        }
        requestResponse.showMsgWhenRequestFailed()?.data?.let { listDataSource.setValue(it) }
    }                  
}
