/*
 * Stand-in for androidx.room.RxRoom of room-rxjava2, which the registry does not serve at the Room
 * version the app uses (2.2.5). Written from the checked-in DAO *_Impl callers: only the one
 * createObservable overload they call.
 */
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {

    private static final Object CHANGED = new Object();

    /**
     * Runs the query once on subscribe and again after each change to one of the tables, through
     * the database's InvalidationTracker. Queries run on the database's query executor (its
     * transaction executor when inTransaction), never on the subscriber's thread, as Room forbids
     * queries on the main thread. A null result is skipped, as RxJava 2 carries no nulls. Disposing
     * removes the tracker's observer.
     */
    public static <T> Observable<T> createObservable(final RoomDatabase db, boolean inTransaction,
            final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(
                inTransaction ? db.getTransactionExecutor() : db.getQueryExecutor());
        Observable<Object> changes = Observable.create(emitter -> {
            final ObservableEmitter<Object> serial = emitter.serialize();
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    serial.onNext(CHANGED);
                }
            };
            db.getInvalidationTracker().addObserver(observer);
            serial.setDisposable(Disposables.fromAction(
                    () -> db.getInvalidationTracker().removeObserver(observer)));
            serial.onNext(CHANGED);
        });
        return changes
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(changed -> Maybe.fromCallable(callable));
    }
}
