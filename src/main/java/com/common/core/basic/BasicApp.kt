package com.common.core.basic

import android.app.Application
import android.content.Context

/** Application base: keeps the application context for code that has none at hand. */
open class BasicApp : Application() {

    override fun onCreate() {
        Companion.applicationContext = this
        super.onCreate()
    }

    companion object {
        lateinit var applicationContext: Context
    }
}
