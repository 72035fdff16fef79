/*
 * Exposes one LiveData per MineRemoteApi call and one method per call that hands the call and its
 * LiveData to the base class's request helper. Because each call has its own LiveData, an observer
 * of coin lists, say, is not triggered when tasks or sign-in data load. The instance needs a
 * MineRemoteApi, which its assisted factory supplies.
 */
package com.zenviro.xingqiu.main.model

import com.zenviro.xingqiu.common.viewmodel.BXBViewModel

/**
 * Profile, coins, tasks, sign-in, levels, invites and gift cards. Each request writes its raw
 * string result into its own LiveData below; a failed call toasts and leaves it unchanged.
 */
class MineViewModel(private val remoteApi: MineRemoteApi) : BXBViewModel() {

    val userinfoDataSource = liveData<String>()
    val userModifyDataSource = liveData<String>()
    val coinChangeDataSource = liveData<String>()
    val coinListDataSource = liveData<String>()
    val taskListDataSource = liveData<String>()
    val levelListDataSource = liveData<String>()
    val inviteIndexDataSource = liveData<String>()
    /**
     * This property shares its name with the artList(page) function; Kotlin keeps property and
     * function names apart, so inside that function artList means this LiveData.
     */
    val artList = liveData<String>()
    val indexDataSource = liveData<String>()
    val reportDataSource = liveData<String>()
    val giftcardDataSource = liveData<String>()
    val earnGiftcardDataSource = liveData<String>()

    fun userinfo() = request(userinfoDataSource) { remoteApi.userinfo() }

    fun userModify(ai_type: Int, ai_nickname: String, nickname: String, avatar: String) =
        request(userModifyDataSource) { remoteApi.userModify(ai_type, ai_nickname, nickname, avatar) }

    /**
     * Shorter overload that sends ai_type as 0, for callers that change only names and avatar.
     */
    fun userModify(ai_nickname: String, nickname: String, avatar: String) =
        userModify(0, ai_nickname, nickname, avatar)

    fun coinChange(type: String, ad_network_rit_id: String) =
        request(coinChangeDataSource) { remoteApi.coinChange(type, ad_network_rit_id) }

    fun coinList(page: Int, data_type: Int) = request(coinListDataSource) { remoteApi.coinList(page, data_type) }

    fun taskList() = request(taskListDataSource) { remoteApi.taskList() }

    fun levelList() = request(levelListDataSource) { remoteApi.levelList() }

    fun inviteIndex(page: Int, type: Int) = request(inviteIndexDataSource) { remoteApi.inviteIndex(page, type) }

    fun artList(page: String) = request(artList) { remoteApi.artList(page) }

    //签到信息
    fun GetSignIndex() = request(indexDataSource) { remoteApi.signIndex() }

    //签到
    fun GetReport() = request(reportDataSource) { remoteApi.signReport() }

    fun giftcard() = request(giftcardDataSource) { remoteApi.giftcard() }

    fun earnGiftcard(c_id: Int) = request(earnGiftcardDataSource) { remoteApi.earnGiftcard(c_id) }
}
