/*
 * Immutable settings read by NetworkModule. Set the mutable fields of Configure, then call
 * config() to build them.
 */
package com.common.core.module.config

import okhttp3.Interceptor

/** Settings of the app's HTTP client, built with [Configure]. */
class NetworkCommunicationConfig private constructor(
    val connectTimeoutSeconds: Int,
    val readTimeoutSeconds: Int,
    val writeTimeoutSeconds: Int,
    val domain: String,
    val commonRequestParams: Map<String, String>,
    val interceptors: List<Interceptor>
) {
    class Configure {
        var connectTimeoutSeconds: Int = 15
        var readTimeoutSeconds: Int = 15
        var writeTimeoutSeconds: Int = 15
        var isDebug: Boolean = false
        var domain: String = ""
        val commonRequestParams: MutableMap<String, String> = LinkedHashMap()
        val interceptors: MutableList<Interceptor> = ArrayList()

        /**
         * The map and list are copied, so later changes to this Configure do not reach a config
         * already built. The copied map keeps insertion order, which fixes the order in which the
         * common params are added to a form.
         */
        fun config(): NetworkCommunicationConfig = NetworkCommunicationConfig(
            connectTimeoutSeconds, readTimeoutSeconds, writeTimeoutSeconds, domain,
            LinkedHashMap(commonRequestParams), ArrayList(interceptors)
        )
    }
}
