package com.zenviro.xingqiu.common.config

/** Server settings. */
object AppConfig {
    private const val DEFAULT_DOMAIN = "http://127.0.0.1:8080/"

    /** Base of every API path; the system property xingqiu.domain sets it. */
    val normalDomain: String
        get() = System.getProperty("xingqiu.domain") ?: DEFAULT_DOMAIN
}
