package com.zenviro.xingqiu.common.ad

import android.content.Context

/** The ad mediation SDK's set-up: keeps the app id and reports back once it is ready. */
object AdSDKHelper {
    private var appId: String? = null

    fun init(context: Context, appId: String, callback: () -> Unit) {
        if (this.appId == null) this.appId = appId
        callback()
    }
}
