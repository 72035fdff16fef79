/*
 * Declares Retrofit calls to the backend, each a suspend POST. Each URL is AppConfig.normalDomain
 * plus a path, passed through @Url so a caller can override it. Methods marked as form-encoded
 * send their arguments as URL-encoded fields, and the others send no fields. Every call returns
 * the raw response body as a String and leaves parsing to the caller.
 */
package com.zenviro.xingqiu.main.model

import com.zenviro.xingqiu.common.config.AppConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface MainRemoteApi {
    @FormUrlEncoded
    @POST
    suspend fun sendCode(
        @Field("phone") phone: String,
        @Field("type") type: String,
        @Url url: String = AppConfig.normalDomain + "sms/index"
    ): String

    /**
     * ai_pid is an Int, so it is written into the form body as its decimal text.
     */
    @FormUrlEncoded
    @POST
    suspend fun requestUserLogin(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("ai_pid") ai_pid: Int,
        @Field("ai_nickname") ai_nickname: String,
        @Url url: String = AppConfig.normalDomain + "members/login"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun bindPhone(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Url url: String = AppConfig.normalDomain + "members/bindPhone"
    ): String

    @POST
    suspend fun loginDevice(
        @Url url: String = AppConfig.normalDomain + "members/loginDevice"
    ): String

    @POST
    suspend fun requestUpdate(
        @Url url: String = AppConfig.normalDomain + "members/version"
    ): String

    @POST
    suspend fun guide(
        @Url url: String = AppConfig.normalDomain + "index/guide"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun getNickname(
        @Field("nickname") nickname: String,
        @Url url: String = AppConfig.normalDomain + "user/nickname"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun phoneBindOrLogin(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Url url: String = AppConfig.normalDomain + "members/phoneBindOrLogin"
    ): String

}
