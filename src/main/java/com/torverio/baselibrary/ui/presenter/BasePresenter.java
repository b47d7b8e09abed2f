package com.torverio.baselibrary.ui.presenter;

import android.content.Context;
import com.torverio.baselibrary.extension.RxExtensionKt;
import com.torverio.baselibrary.rx.BaseObserver;
import com.torverio.baselibrary.ui.presenter.view.BaseView;
import com.trello.rxlifecycle3.LifecycleProvider;
import io.reactivex.Observable;
import javax.inject.Inject;

/**
 * The base of the presenters: the view it reports to, and the lifecycle and Context injected by
 * the component.
 */
public class BasePresenter<V extends BaseView> {

    public V baseView;

    @Inject
    public LifecycleProvider<?> provider;

    @Inject
    public Context context;

    public void setBaseView(V baseView) {
        this.baseView = baseView;
    }

    public <T> void execute(Observable<T> observable, BaseObserver<T> observer, LifecycleProvider<?> provider) {
        RxExtensionKt.execute(observable, observer, provider);
    }
}
