/*
 * OkHttp interceptor that attaches the saved user token to each outgoing request as a JSON "auth"
 * header. The token is read from SessionManager on every call, so a login or logout takes effect
 * on the next request without rebuilding the client.
 */
package com.torverio.waxgourd.data.net

import com.google.gson.Gson
import com.torverio.waxgourd.data.net.bean.Auth
import com.torverio.waxgourd.data.net.bean.Bearer
import com.torverio.waxgourd.utils.SessionManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 接口鉴权 interceptor
 */
class AuthInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalHttpUrl = chain.request().url()
        // The URL is rebuilt without any change and then set back on the request.
        val url = originalHttpUrl.newBuilder()
            .build()

        val request: Request = chain.request().newBuilder()
            .url(url)
            .apply {
                // A null token becomes empty, and an empty token means no header is added, so the
                // request goes out without it.
                val token =  SessionManager.instance.tvUserToken ?: ""
                token.takeIf {
                    it.isNotEmpty()
                }?.let {
                        val bearers = mutableListOf(Bearer(value = it)).toTypedArray()
                        val auth = Auth(bearer = bearers)
                        // The header value is the Gson serialisation of an Auth that holds a
                        // one-element Bearer array.
                        addHeader("auth", Gson().toJson(auth))
                }
            }
            .build()
        return chain.proceed(request)
    }
}
