/*
 * Declares the form-posted painting and user endpoints. Each call posts to AppConfig.normalDomain
 * plus a fixed path, which a caller may replace through the trailing @Url argument, and returns
 * the body as an unparsed String.
 */
package com.zenviro.xingqiu.home.model

import com.zenviro.xingqiu.common.config.AppConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface HomeRemoteApi {
    @FormUrlEncoded
    @POST
    suspend fun artIndex(
        @Field("page") page: String,
        @Url url: String = AppConfig.normalDomain + "art/index"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun artDetail(
        @Field("art_id") art_id: String,
        @Url url: String = AppConfig.normalDomain + "art/detail"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun artDraw(
        @Field("type") type: String,
        @Url url: String = AppConfig.normalDomain + "art/draw"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun artDelete(
        @Field("art_id") art_id: String,
        @Url url: String = AppConfig.normalDomain + "art/delete"
    ): String

    @POST
    suspend fun userInfo(
        @Url url: String = AppConfig.normalDomain + "members/userinfo"
    ): String
}
