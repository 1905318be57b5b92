/*
 * Base RxJava subscriber whose shared onError decides which dialog, if any, the user sees.
 * Subclasses supply onNext and may override the empty onCompleted. With no active or connecting
 * network the error is dropped silently. A host lookup failure shows the no-network dialog. Every
 * other error shows the generic error dialog, and an ApiException first logs its cause, request
 * and response to Crashlytics.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.crashlytics.android.Crashlytics;

import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * 處理網路、未知Host和其他非預期Error狀況
 */
public abstract class NetworkErrorSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ConnectivityManager connectivityManager = (ConnectivityManager) TorlaNixApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isNetworkAvailable = activeNetworkInfo != null
                && activeNetworkInfo.isConnectedOrConnecting();

        // The connectivity check runs first, so while offline even an UnknownHostException shows
        // no dialog.
        if (!isNetworkAvailable) {
            return;
        }

        if (e instanceof UnknownHostException) {
            DialogUtils.showNoNetworkDialog(TorlaNixApplication.getInstance());
            return;
        }

        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            Crashlytics.logException(new Exception(
                    "Cause: " + exception.getCause().toString()
                    + " Request: " + exception.request
                    + " Response: " + exception.response));
        }

        DialogUtils.showErrorDialog(TorlaNixApplication.getInstance());
    }


}
