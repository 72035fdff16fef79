/*
 * Declares two paged, form-posted listing endpoints. Both send page and size as strings to
 * AppConfig.normalDomain plus a fixed path, which the trailing @Url argument can override, and
 * return the raw body as a String.
 */
package com.zenviro.xingqiu.home.model

import com.zenviro.xingqiu.common.config.AppConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface SubjectRemoteApi {
    //特别专题
    @FormUrlEncoded
    @POST
    suspend fun index(
        @Field("page") page: String,
        @Field("size") size: String,
        @Url url: String = AppConfig.normalDomain + "subject/index"
    ): String

    //快讯
    @FormUrlEncoded
    @POST
    suspend fun information(
        @Field("page") page: String,
        @Field("size") size: String,
        @Url url: String = AppConfig.normalDomain + "subject/information"
    ): String
}
