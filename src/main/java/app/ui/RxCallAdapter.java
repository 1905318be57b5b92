package app.ui;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Retrofit's RxJavaCallAdapterFactory.
 */
public final class RxCallAdapter {
    private RxCallAdapter() {
    }

    public static RxJavaCallAdapterFactory create() {
        return RxJavaCallAdapterFactory.create();
    }
}
