/*
 * OkHttp interceptor that sends the request and, while the response is unsuccessful, closes it and
 * sends the same request again, up to maxRetry extra times. It returns the last response,
 * successful or not. Exceptions from proceed propagate without a retry.
 */
package com.torverio.baselibrary.data.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class RetryInterceptor(var maxRetry: Int = 2) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // counted per request so every call gets its own retries
        var retryNum = 0
        AnkoLogger(RetryInterceptor::class.java).info { "retry, retryNum : $retryNum" }
        var response = chain.proceed(request)
        // With maxRetry 2, a request that keeps failing is sent three times in all.
        while (!response.isSuccessful && retryNum < maxRetry) {
            retryNum++
            AnkoLogger(RetryInterceptor::class.java).info {
                "retry, retryNum : $retryNum"
            }
            response.close()
            response = chain.proceed(request)
        }
        return response
    }

}
