/*
 * OkHttp interceptor that adds shared query parameters and an Authorization header to every
 * request. It sets a default "g" value, two client version parameters, and the session token as a
 * Bearer value.
 */
package com.torverio.waxgourd.data.net

import com.torverio.waxgourd.utils.SessionManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 接口公共参数 interceptor
 */
class CommonParamsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalHttpUrl = chain.request().url()
        val builder = originalHttpUrl.newBuilder()
        val g = builder.build().queryParameter("g")
        // "Tv" is appended only when g is missing or blank. An explicit g is kept, and a blank g
        // remains alongside the appended one.
        if (g.isNullOrBlank()) {
            builder.addQueryParameter("g","Tv")
        }
        // addQueryParameter appends, so a URL that already carries vcode or vname ends up with two
        // of each.
        builder.addQueryParameter("vcode", 33.toString())
            .addQueryParameter("vname", "1.2.14")
        // header() replaces any existing Authorization value instead of adding a second one.
        val url =   builder.build()
        // Request customization: add request headers
        val request: Request = chain.request().newBuilder()
            .url(url)
            .header("Authorization", "Bearer ${SessionManager.instance.tvUserToken}")
            .build()
        return chain.proceed(request)
    }
}
