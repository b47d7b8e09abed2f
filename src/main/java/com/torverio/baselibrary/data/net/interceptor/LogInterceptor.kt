/*
 * Declares an OkHttp interceptor whose intercept method receives each call's chain.
 */
package com.torverio.baselibrary.data.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        TODO("not implemented")
    }

}
