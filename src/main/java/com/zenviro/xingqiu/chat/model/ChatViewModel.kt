/*
 * Wraps each ChatRemoteApi call in BXBViewModel's request, paired with one LiveData per endpoint,
 * so screens observe only the endpoint they asked for and get it as an unparsed String. The
 * functions forward their arguments unchanged and rely on the interface's default URLs. Because
 * each LiveData belongs to one function, calling the same function twice feeds both results into
 * the same LiveData.
 */
package com.zenviro.xingqiu.chat.model

import com.zenviro.xingqiu.common.viewmodel.BXBViewModel

/**
 * Each request writes its raw JSON string into its own LiveData.
 */
class ChatViewModel(private val remoteApi: ChatRemoteApi) : BXBViewModel() {

    /**
     * Every source is typed String and is filled through request; nothing in this class reads them
     * back.
     */
    val indexhomeDataSource = liveData<String>()
    val assistantDataSource = liveData<String>()
    val getCoinMsgDataSource = liveData<String>()
    val othersAskingDataSource = liveData<String>()
    val chatInfoDataSource = liveData<String>()
    val instructListDataSource = liveData<String>()
    val changeInstructDataSource = liveData<String>()
    val deleteInstructDataSource = liveData<String>()
    val voiceStatusDataSource = liveData<String>()
    val videoDataSource = liveData<String>()
    val durationGoodsDataSource = liveData<String>()
    val centerDataSource = liveData<String>()
    val baiduDataSource = liveData<String>()
    val getInviteVipDataSource = liveData<String>()
    val activateDataSource = liveData<String>()
    val batchActivateDataSource = liveData<String>()
    val createOrderDataSource = liveData<String>()
    val giveGiftCardDataSource = liveData<String>()

    fun indexHome() = request(indexhomeDataSource) { remoteApi.indexHome() }

    fun assistant() = request(assistantDataSource) { remoteApi.assistant() }

    fun getCoinMsg() = request(getCoinMsgDataSource) { remoteApi.getCoinMsg() }

    fun othersAsking() = request(othersAskingDataSource) { remoteApi.othersAsking() }

    /**
     * page and size pass straight through as form fields, and the result lands in
     * chatInfoDataSource.
     */
    fun GetChatInfo(page: String, size: String) = request(chatInfoDataSource) { remoteApi.getChatInfo(page, size) }

    fun instructList() = request(instructListDataSource) { remoteApi.instructList() }

    fun changeInstruct(id: String) = request(changeInstructDataSource) { remoteApi.changeInstruct(id) }

    fun deleteInstruct() = request(deleteInstructDataSource) { remoteApi.deleteInstruct() }

    /**
     * The call/voice result goes to voiceStatusDataSource.
     */
    fun voice() = request(voiceStatusDataSource) { remoteApi.voice() }

    fun video() = request(videoDataSource) { remoteApi.video() }

    fun DurationGoods() = request(durationGoodsDataSource) { remoteApi.durationGoods() }

    fun center() = request(centerDataSource) { remoteApi.center() }

    fun baidu() = request(baiduDataSource) { remoteApi.baidu() }

    fun getInviteVip() = request(getInviteVipDataSource) { remoteApi.getInviteVip() }

    fun activate(invite_type: String, invite_id: String) =
        request(activateDataSource) { remoteApi.activate(invite_type, invite_id) }

    fun batchActivate() = request(batchActivateDataSource) { remoteApi.batchActivate() }

    /**
     * goods_id and order_id may be null here and stay null all the way to ChatRemoteApi, which
     * omits them from the form.
     */
    fun createOrder(goods_id: String?) = request(createOrderDataSource) { remoteApi.createOrder(goods_id) }

    fun giveGiftCard(order_id: String?) = request(giveGiftCardDataSource) { remoteApi.giveGiftCard(order_id) }
}
