/*
 * Declares the form-posted astrology endpoints. Each call sends its fields as a form-encoded body
 * to AppConfig.normalDomain plus a fixed path, and returns the response body as a plain String for
 * the caller to parse. The trailing @Url parameter defaults to that address and replaces
 * Retrofit's base URL, so a caller may pass another address instead.
 */
package com.zenviro.xingqiu.fortune.model

import com.zenviro.xingqiu.common.config.AppConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface FortuneRemoteApi {
    @FormUrlEncoded
    @POST
    suspend fun index(
        @Field("name") name: String,
        @Field("gander") gander: String,
        @Field("birthday") birthday: String,
        @Url url: String = AppConfig.normalDomain + "astro/index"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun astroReport(
        @Field("id") id: String,
        @Url url: String = AppConfig.normalDomain + "astro/astroReport"
    ): String

    @POST
    suspend fun astroGoods(
        @Url url: String = AppConfig.normalDomain + "astro/astroGoods"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun createOrder(
        @Field("goods_id") goods_id: String,
        @Field("report_id") report_id: String,
        @Url url: String = AppConfig.normalDomain + "astro/createOrder"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun exchange(
        @Field("type") type: String,
        @Field("astro_id") astro_id: String,
        @Url url: String = AppConfig.normalDomain + "astro/exchange"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun list(
        @Field("page") page: String,
        @Url url: String = AppConfig.normalDomain + "astro/list"
    ): String
}
