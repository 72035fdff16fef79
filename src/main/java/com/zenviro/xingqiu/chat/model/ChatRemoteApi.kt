/*
 * Declares the chat, assistant, call, membership and order requests as suspend Retrofit POSTs,
 * each returning the response body as a raw String. Every URL is a default @Url argument built
 * from AppConfig.normalDomain plus a path, and Kotlin evaluates a default on each call, so a
 * changed domain applies to the next request while a caller may still pass another URL. Only the
 * functions marked @FormUrlEncoded send a form body, built from their @Field arguments.
 */
package com.zenviro.xingqiu.chat.model

import com.zenviro.xingqiu.common.config.AppConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface ChatRemoteApi {
    @POST
    suspend fun indexHome(
        @Url url: String = AppConfig.normalDomain + "index/home"
    ): String

    @POST
    suspend fun assistant(
        @Url url: String = AppConfig.normalDomain + "index/assistant"
    ): String

    @POST
    suspend fun getCoinMsg(
        @Url url: String = AppConfig.normalDomain + "coin/msg"
    ): String

    @POST
    suspend fun othersAsking(
        @Url url: String = AppConfig.normalDomain + "chat/othersAsking"
    ): String

    /**
     * page and size are strings, so callers must format the numbers themselves.
     */
    @FormUrlEncoded
    @POST
    suspend fun getChatInfo(
        @Field("page") page: String,
        @Field("size") size: String,
        @Url url: String = AppConfig.normalDomain + "chat/info"
    ): String

    @POST
    suspend fun instructList(
        @Url url: String = AppConfig.normalDomain + "instruct/list"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun changeInstruct(
        @Field("id") id: String,
        @Url url: String = AppConfig.normalDomain + "instruct/change"
    ): String

    @POST
    suspend fun deleteInstruct(
        @Url url: String = AppConfig.normalDomain + "instruct/delete"
    ): String

    @POST
    suspend fun voice(
        @Url url: String = AppConfig.normalDomain + "call/voice"
    ): String

    @POST
    suspend fun video(
        @Url url: String = AppConfig.normalDomain + "call/video"
    ): String

    @POST
    suspend fun durationGoods(
        @Url url: String = AppConfig.normalDomain + "call/durationGoods"
    ): String

    @POST
    suspend fun center(
        @Url url: String = AppConfig.normalDomain + "vip/center"
    ): String

    @POST
    suspend fun baidu(
        @Url url: String = AppConfig.normalDomain + "vip/baidu"
    ): String

    @POST
    suspend fun getInviteVip(
        @Url url: String = AppConfig.normalDomain + "vip/getInviteVip"
    ): String

    /**
     * Both values are non-null strings here.
     */
    @FormUrlEncoded
    @POST
    suspend fun activate(
        @Field("invite_type") invite_type: String,
        @Field("invite_id") invite_id: String,
        @Url url: String = AppConfig.normalDomain + "vip/activate"
    ): String

    @POST
    suspend fun batchActivate(
        @Url url: String = AppConfig.normalDomain + "vip/batchActivate"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun createOrder(
        @Field("goods_id") goods_id: String?,
        @Url url: String = AppConfig.normalDomain + "order/create"
    ): String

    /**
     * order_id follows the same rule: a null value is omitted from the body.
     */
    @FormUrlEncoded
    @POST
    suspend fun giveGiftCard(
        @Field("order_id") order_id: String?,
        @Url url: String = AppConfig.normalDomain + "order/giveGiftCard"
    ): String
}
