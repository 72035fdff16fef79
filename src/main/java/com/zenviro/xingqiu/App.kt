package com.zenviro.xingqiu

import dagger.hilt.android.HiltAndroidApp

/** The application: Hilt's root over the base library's BasicApp. */
@HiltAndroidApp
class App : Hilt_App() {
    companion object {
        /** Install channel, set at start-up; every request carries it. */
        var channelid: String = ""
        /** Whether the device gives an OAID, and the OAID SDK's error code when it does not. */
        var supportOaid: Boolean = true
        var errorCode: Int = 0
    }
}
