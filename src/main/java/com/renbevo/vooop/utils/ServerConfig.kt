package com.renbevo.vooop.utils

import com.renbevo.vooop.BuildConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The one setting that points the app at another server. When the system property
 * "vooop.baseUrl" holds an address (for example http://127.0.0.1:8080), the API base URL and every
 * absolute URL passed through [rewrite] keep their path and query but take that address's scheme,
 * host and port. Without it the given URLs are used unchanged.
 */
object ServerConfig {

    const val BASE_URL_PROPERTY = "vooop.baseUrl"

    private fun target() = System.getProperty(BASE_URL_PROPERTY)
        ?.takeIf { it.isNotBlank() }
        ?.toHttpUrlOrNull()

    /**
     * BuildConfig.BASE_URL, moved to the configured server when one is set.
     */
    val baseUrl: String
        get() = rewrite(BuildConfig.BASE_URL)

    /**
     * Returns [url] on the configured server, or [url] itself when none is set or it is not an
     * http(s) URL.
     */
    fun rewrite(url: String): String {
        val target = target() ?: return url
        val given = url.toHttpUrlOrNull() ?: return url
        return given.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
            .toString()
    }
}
