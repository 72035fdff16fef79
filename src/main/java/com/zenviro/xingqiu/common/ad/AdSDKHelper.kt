package com.zenviro.xingqiu.common.ad

import android.content.Context

/** The ad mediation SDK's set-up: no ad network here, so it reports back at once. */
object AdSDKHelper {
    fun init(context: Context, appId: String, callback: () -> Unit) {
        callback()
    }
}
