/*
 * Retrofit factory that gives the base class its server address and interceptor chain.
 */
package com.torverio.waxgourd.data.net

import com.torverio.baselibrary.data.net.BaseRetrofitFactory
import okhttp3.Interceptor

/**
 * Retrofit 工厂
 */
class DapaoInRetrofitFactory : BaseRetrofitFactory() {
    /**
     * If the base class registers interceptors in list order, CommonParamsInterceptor runs first
     * and AuthInterceptor sees its rewritten URL.
     */
    override fun getInterceptors(): List<Interceptor> = listOf(
        CommonParamsInterceptor(),
        AuthInterceptor()
    )

    override fun getServerAddress() = "https://api.service.example:81/api.php/"

    companion object {
        /**
         * The instance is created lazily on first access and then shared. Java callers reach it as
         * getSharedInstance.
         */
        val instance: DapaoInRetrofitFactory by lazy { DapaoInRetrofitFactory() }

        @JvmName("getSharedInstance")
        fun getInstance() = instance
    }
}
