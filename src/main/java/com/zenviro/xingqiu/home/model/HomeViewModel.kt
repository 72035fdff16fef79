package com.zenviro.xingqiu.home.model

import com.zenviro.xingqiu.common.viewmodel.BXBViewModel

/**
 * Painting square, painting details and deletion, and the user card. Each request writes its raw
 * string result into its own LiveData; a failed call toasts and leaves it unchanged.
 */
class HomeViewModel(private val remoteApi: HomeRemoteApi) : BXBViewModel() {

    val artIndexDataSource = liveData<String>()
    val artDetailDataSource = liveData<String>()
    val artDrawDataSource = liveData<String>()
    val artdeleteDataSource = liveData<String>()
    val artDownDataSource = liveData<String>()
    val userInfoDataSource = liveData<String>()

    fun GetArt_Index(page: String) = request(artIndexDataSource) { remoteApi.artIndex(page) }

    fun GetArt_Detail(art_id: String) = request(artDetailDataSource) { remoteApi.artDetail(art_id) }

    fun GetArt_Draw(type: String) = request(artDrawDataSource) { remoteApi.artDraw(type) }

    fun GetArt_delete(art_id: String) = request(artdeleteDataSource) { remoteApi.artDelete(art_id) }

    fun GetUserInfo() = request(userInfoDataSource) { remoteApi.userInfo() }
}
