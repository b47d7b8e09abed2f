package com.torverio.baselibrary.data.net

import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client of a server. The JVM system property "waxgourd.server", when set,
 * points every call at another server (e.g. one on this machine); unset, getServerAddress() is used.
 */
abstract class BaseRetrofitFactory {

    private val retrofit: Retrofit by lazy {
        val client = HttpClientUtils.getClient().newBuilder().apply {
            getInterceptors().forEach { addInterceptor(it) }
        }.build()
        Retrofit.Builder()
            .baseUrl(System.getProperty("waxgourd.server") ?: getServerAddress())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    open fun getInterceptors(): List<Interceptor> = emptyList()

    abstract fun getServerAddress(): String

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
