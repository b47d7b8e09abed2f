/*
 * Reactive Streams subscriber that hides the view's loading indicator on completion or error and
 * maps errors by exception type to an ErrorCode for the view's onError. Items are ignored unless a
 * subclass overrides onNext.
 */
package com.torverio.baselibrary.rx

import com.torverio.baselibrary.constants.ErrorCode
import com.torverio.baselibrary.ui.presenter.view.BaseView
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

open class BaseSubscriber<T>(private val view : BaseView) : Subscriber<T> {

    override fun onComplete() {
        view.hideLoading()
    }

    /**
     * The Subscription is not stored; every item is requested at once.
     */
    override fun onSubscribe(s: Subscription?) {
        s?.request(Long.MAX_VALUE)

    }

    /**
     * Unlike BaseObserver, items here do not hide loading.
     */
    override fun onNext(t: T) {

    }

    override fun onError(e: Throwable) {
        AnkoLogger<BaseView>().info { "error, msg : ${e.message}" }
        view.hideLoading()

        // There is no BaseException case here, so such an error reaches ERROR_RX with a null
        // message.
        when (e) {
            is ConnectException -> {
                view.onError(ErrorCode.ERROR_NOT_FOUND.code,e.message)
            }
            is SocketTimeoutException, is ProtocolException ->{
                view.onError(ErrorCode.ERROR_GATEWAY_TIME_OUT.code, e.message)
            }
            else -> {
                view.onError(ErrorCode.ERROR_RX.code, e.message)
            }
        }
    }
}
