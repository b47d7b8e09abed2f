/*
 * Rx helpers that subscribe upstream work on the io scheduler and deliver results on the Android
 * main thread. A Single reports to two plain callbacks; a Flowable or Observable reports to the
 * passed-in subscriber and is bound to the lifecycle provider, so emission ends with that
 * lifecycle. Two mappers wrap a response or a plain value in a Resource marked LOAD_FINISH and
 * NEW, and a response whose code isn't 200 becomes a BaseException error.
 */
package com.torverio.baselibrary.extension

import com.torverio.baselibrary.data.bean.DataType
import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.data.bean.Status
import com.torverio.baselibrary.data.protocol.BaseResp
import com.torverio.baselibrary.rx.BaseException
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.rx.BaseSubscriber
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun <T> Single<T>.executeDbResult(onSuccess: (T) -> Unit, onFailed: (Throwable) -> Unit) {
    this.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<T> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: T) {
                    onSuccess.invoke(t)
                }

                override fun onError(e: Throwable) {
                    onFailed.invoke(e)
                }
            })
}

fun <T> Flowable<T>.execute(subscriber: BaseSubscriber<T>, provider: LifecycleProvider<*>) {
    this.observeOn(AndroidSchedulers.mainThread())
            .compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .subscribe(subscriber)

}

fun <T> Observable<T>.execute(subscriber: BaseObserver<T>, provider: LifecycleProvider<*>) {
    this.observeOn(AndroidSchedulers.mainThread())
            .compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .subscribe(subscriber)
}

fun <T> Observable<BaseResp<T>>.convertToResource(): Observable<Resource<T>> {
    return this.flatMap<Resource<T>> {
        // Example: code 200 with data d emits Resource(LOAD_FINISH, d, NEW); code 500 ends the
        // stream with BaseException(500, msg).
        if (200 == it.code) {
            Observable.just(Resource(Status.LOAD_FINISH, it.data, DataType.NEW))
        } else {
            Observable.error(BaseException(it.code, it.msg))
        }
    }
}

fun <T> Observable<T>.convertDBToResource(): Observable<Resource<T>> {
    // Every value maps to one finished NEW Resource; upstream errors pass through unchanged.
    return this.flatMap {
        Observable.just(Resource(Status.LOAD_FINISH, it, DataType.NEW))
    }
}
