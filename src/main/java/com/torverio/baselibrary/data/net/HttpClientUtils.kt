package com.torverio.baselibrary.data.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The one OkHttp client; Retrofit's client is built from it.
 */
object HttpClientUtils {

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun getClient(): OkHttpClient = okHttpClient
}
