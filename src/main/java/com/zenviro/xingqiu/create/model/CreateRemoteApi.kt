/*
 * Retrofit interface for the create and account endpoints. Each suspend method posts to
 * AppConfig.normalDomain plus a fixed path and returns the response body as a plain String. The
 * path is the default value of a trailing @Url parameter, so callers normally pass only the form
 * fields. A caller can still override it by passing a full URL.
 */
package com.zenviro.xingqiu.create.model

import com.zenviro.xingqiu.common.config.AppConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Every method returns the body unparsed, leaving JSON handling to whoever observes the result.
 */
interface CreateRemoteApi {
    @POST
    suspend fun creation(
        @Url url: String = AppConfig.normalDomain + "creation/index"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun creationRecord(
        @Field("page") page: String,
        @Url url: String = AppConfig.normalDomain + "creation/record"
    ): String

    /**
     * Every field is typed String, so numeric values such as page or type must be converted by the
     * caller.
     */
    @FormUrlEncoded
    @POST
    suspend fun artList(
        @Field("page") page: String,
        @Url url: String = AppConfig.normalDomain + "art/artList"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun draw(
        @Field("type") type: String,
        @Url url: String = AppConfig.normalDomain + "art/draw"
    ): String

    /**
     * Five form fields, sent under the same snake_case keys as the parameter names.
     */
    @FormUrlEncoded
    @POST
    suspend fun painting(
        @Field("image") image: String,
        @Field("prompts") prompts: String,
        @Field("style_id") style_id: String,
        @Field("pixel_id") pixel_id: String,
        @Field("type") type: String,
        @Url url: String = AppConfig.normalDomain + "art/painting"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun exchange(
        @Field("type") type: String,
        @Field("id") id: String,
        @Url url: String = AppConfig.normalDomain + "art/exchange"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun hotStart(
        @Field("type") type: String,
        @Url url: String = AppConfig.normalDomain + "art/hotStart"
    ): String

    /**
     * The whole picture travels as one Base64 form field, about four thirds of its byte size: a 3
     * MB image becomes roughly 4 MB of text.
     */
    @FormUrlEncoded
    @POST
    suspend fun upload(
        @Field("image") image: String,
        @Url url: String = AppConfig.normalDomain + "upload/image"
    ): String

    @POST
    suspend fun grade(
        @Url url: String = AppConfig.normalDomain + "members/grade"
    ): String

    @POST
    suspend fun pupilIndex(
        @Url url: String = AppConfig.normalDomain + "pupil/index"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun pupilList(
        @Field("page") page: String,
        @Url url: String = AppConfig.normalDomain + "pupil/list"
    ): String

    @POST
    suspend fun share(
        @Url url: String = AppConfig.normalDomain + "share/index"
    ): String

    @POST
    suspend fun setup(
        @Url url: String = AppConfig.normalDomain + "index/setup"
    ): String

    /**
     * The form key is openid, in lowercase, while WxBean names the value openId.
     */
    @FormUrlEncoded
    @POST
    suspend fun bindWx(
        @Field("headimgurl") headimgurl: String,
        @Field("nickname") nickname: String,
        @Field("openid") openid: String,
        @Url url: String = AppConfig.normalDomain + "members/bindWx"
    ): String

    /**
     * userinfo posts to members/userinfo, while userInfo below posts to user/info. Kotlin treats
     * the two names as separate methods.
     */
    @POST
    suspend fun userinfo(
        @Url url: String = AppConfig.normalDomain + "members/userinfo"
    ): String

    @FormUrlEncoded
    @POST
    suspend fun nickname(
        @Field("nickname") nickname: String,
        @Url url: String = AppConfig.normalDomain + "user/nickname"
    ): String

    @POST
    suspend fun userInfo(
        @Url url: String = AppConfig.normalDomain + "user/info"
    ): String
}
