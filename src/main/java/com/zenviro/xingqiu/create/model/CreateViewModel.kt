/*
 * Each public method is a one-line call to request that pairs one CreateRemoteApi suspend call
 * with the field that receives its string. The fields are public, so screens observe them
 * directly. An activity-scoped instance is shared, as PictureSelectorDialog does with
 * uploadDataSource. Nothing is parsed here: replies stay raw strings until an observer reads them.
 */
package com.zenviro.xingqiu.create.model

import com.zenviro.xingqiu.common.viewmodel.BXBViewModel

/**
 * AI writing, painting, uploads, settings and the small user calls of the create screens. Each
 * request writes its raw string result into its own LiveData; a failed call toasts and leaves it
 * unchanged.
 */
class CreateViewModel(private val remoteApi: CreateRemoteApi) : BXBViewModel() {

    /**
     * Each field keeps its last reply, so a new observer first receives the previous string.
     * PictureSelectorDialog skips that stale value by comparing identity.
     */
    val creationDataSource = liveData<String>()
    val creationRecordDataSource = liveData<String>()
    val aicreationDataSource = liveData<String>()
    /**
     * artList, draw and painting share their names with methods below. Kotlin allows a property
     * and a function with the same name, and request(artList) refers to the property.
     */
    val artList = liveData<String>()
    val draw = liveData<String>()
    val painting = liveData<String>()
    val exchangeDataSource = liveData<String>()
    val hotStartDataSource = liveData<String>()
    val uploadDataSource = liveData<String>()
    val gradeDataSource = liveData<String>()
    val pupilindexDataSource = liveData<String>()
    val pupilListDataSource = liveData<String>()
    val shareDataSource = liveData<String>()
    val setupDataSource = liveData<String>()
    val bindWx = liveData<String>()
    val userinfoDataSource = liveData<String>()
    val nicknameDataSource = liveData<String>()
    val userInfoDataSource = liveData<String>()

    fun creation() = request(creationDataSource) { remoteApi.creation() }

    fun creationRecord(page: String) = request(creationRecordDataSource) { remoteApi.creationRecord(page) }

    fun artList(page: String) = request(artList) { remoteApi.artList(page) }

    fun draw(type: String) = request(draw) { remoteApi.draw(type) }

    /**
     * Arguments pass straight through in the order of CreateRemoteApi.painting's form fields.
     */
    fun painting(image: String, prompts: String, style_id: String, pixel_id: String, type: String) =
        request(painting) { remoteApi.painting(image, prompts, style_id, pixel_id, type) }

    fun exchange(type: String, id: String) = request(exchangeDataSource) { remoteApi.exchange(type, id) }

    fun hotStart(type: String) = request(hotStartDataSource) { remoteApi.hotStart(type) }

    /** [image] is the picture's bytes in Base64; the answer holds data.url and data.id. */
    fun upload(image: String) = request(uploadDataSource) { remoteApi.upload(image) }

    /**
     * The capitalised Get and Set methods use the same request helper as the rest; only the naming
     * differs.
     */
    fun GetGrade() = request(gradeDataSource) { remoteApi.grade() }

    fun GetPupilindex() = request(pupilindexDataSource) { remoteApi.pupilIndex() }

    fun GetPupilList(page: String) = request(pupilListDataSource) { remoteApi.pupilList(page) }

    fun GetShare() = request(shareDataSource) { remoteApi.share() }

    fun setup() = request(setupDataSource) { remoteApi.setup() }

    /**
     * The property bindWx and the method bindWx coexist; inside the lambda, remoteApi.bindWx is
     * the network call.
     */
    fun bindWx(headimgurl: String, nickname: String, openid: String) =
        request(bindWx) { remoteApi.bindWx(headimgurl, nickname, openid) }

    /**
     * userinfo and GetUserInfo call different endpoints, members/userinfo and user/info, and fill
     * different fields.
     */
    fun userinfo() = request(userinfoDataSource) { remoteApi.userinfo() }

    fun SetNickname(nickname: String) = request(nicknameDataSource) { remoteApi.nickname(nickname) }

    fun GetUserInfo() = request(userInfoDataSource) { remoteApi.userInfo() }
}
