/*
 * Declares the Retrofit calls for the profile, coin, task, level, invite, sign-in and gift-card
 * features. Every call is a suspending POST whose address is a default @Url argument,
 * AppConfig.normalDomain plus a path, so callers pass only the form fields and get the reply body
 * back as a String. Calls with fields are form-encoded; the others post no fields.
 */
package com.zenviro.xingqiu.main.model

import com.zenviro.xingqiu.common.config.AppConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface MineRemoteApi {
    /**
     * A Kotlin default argument is evaluated at each call, so the domain is read again for every
     * request, and passing url explicitly sends the call elsewhere.
     */
    @POST
    suspend fun userinfo(
        @Url url: String = AppConfig.normalDomain + "members/userinfo"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun userModify(
        @Field("ai_type") ai_type: Int,
        @Field("ai_nickname") ai_nickname: String,
        @Field("nickname") nickname: String,
        @Field("avatar") avatar: String,
        @Url url: String = AppConfig.normalDomain + "members/userModify"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun coinChange(
        @Field("type") type: String,
        @Field("ad_network_rit_id") ad_network_rit_id: String,
        @Url url: String = AppConfig.normalDomain + "coin/coinChange"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun coinList(
        @Field("page") page: Int,
        @Field("data_type") data_type: Int,
        @Url url: String = AppConfig.normalDomain + "coin/coinList"
    ): String

    @POST
    suspend fun taskList(
        @Url url: String = AppConfig.normalDomain + "coin/taskList"
    ): String

    @POST
    suspend fun levelList(
        @Url url: String = AppConfig.normalDomain + "coin/levelList"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun inviteIndex(
        @Field("page") page: Int,
        @Field("type") type: Int,
        @Url url: String = AppConfig.normalDomain + "invite/index"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun artList(
        @Field("page") page: String,
        @Url url: String = AppConfig.normalDomain + "invite/artList"
    ): String

    @POST
    suspend fun signIndex(
        @Url url: String = AppConfig.normalDomain + "signin/index"
    ): String

    @POST
    suspend fun signReport(
        @Url url: String = AppConfig.normalDomain + "signin/report"
    ): String

    @POST
    suspend fun giftcard(
        @Url url: String = AppConfig.normalDomain + "giftcard/index"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun earnGiftcard(
        @Field("c_id") c_id: Int,
        @Url url: String = AppConfig.normalDomain + "giftcard/earnGiftcard"
    ): String
}
