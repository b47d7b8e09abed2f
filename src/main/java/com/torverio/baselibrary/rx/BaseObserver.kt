/*
 * Observer that logs each RxJava callback and hides the view's loading indicator on each item, on
 * completion and on error. Errors are mapped by exception type to an ErrorCode and handed with a
 * message to the view's onError.
 */
package com.torverio.baselibrary.rx

import com.torverio.baselibrary.constants.ErrorCode
import com.torverio.baselibrary.ui.presenter.view.BaseView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

//BaseObserver.kt
open class BaseObserver<T>(private val view : BaseView) : Observer<T> {

    override fun onComplete() {
        AnkoLogger<BaseView>().info { "on complete" }
        view.hideLoading()
    }

    override fun onSubscribe(d: Disposable) {
        AnkoLogger<BaseView>().info { "on subscribe" }
    }

    override fun onNext(t: T) {
        AnkoLogger<BaseView>().info { "on next" }
        // Runs for every item, so a stream with several items hides loading repeatedly.
        view.hideLoading()
    }

    override fun onError(e: Throwable) {
        AnkoLogger<BaseView>().info { "error, msg : ${e.message}" }
        view.hideLoading()

        when (e) {
            is ConnectException -> {
                view.onError(ErrorCode.ERROR_NOT_FOUND.code,e.message)
            }
            is SocketTimeoutException, is ProtocolException ->{
                view.onError(ErrorCode.ERROR_GATEWAY_TIME_OUT.code, e.message)
            }
            is BaseException -> {
                // BaseException passes no message to Throwable, so its text comes from msg instead
                // of message.
                view.onError(ErrorCode.ERROR_CUSTOM.code,e.msg)
            }
            else -> {
                view.onError(ErrorCode.ERROR_RX.code, e.message)
            }
        }
    }
}
