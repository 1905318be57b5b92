package app.ui;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A callback to help chain the scheduler in a pipeline
 */
public final class SchedulerTransformer<T> implements Observable.Transformer<T, T> {
    @Override
    public final Observable<T> call(Observable<T> tObservable) {
        return tObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io());
    }
}
