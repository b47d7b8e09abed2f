package com.torverio.baselibrary.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Hands the first item to onNext and then disposes the stream; errors are only logged.
 */
class ExecuteOnceObserver<T>(private val onNext: (T) -> Unit) : Observer<T> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(t: T) {
        disposable?.dispose()
        onNext.invoke(t)
    }

    override fun onError(e: Throwable) {
        android.util.Log.w("ExecuteOnceObserver", "error : ${e.message}")
    }

    override fun onComplete() {
    }
}
