/*
 * Collects small UI helpers: alert dialogs, a single progress dialog, toasts, the access token,
 * dimensions, scheme-less URLs and call-site logging. The static progressDialog field is shared
 * state: showProgressDialog closes any held dialog before storing a new one, and the context-free
 * hide, dismiss and remove calls all end in dismissAll. Error helpers fall back from an alert
 * dialog to a toast when the context is not an Activity. Several public methods are aliases that
 * only forward to another method here.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Dialogs, toasts and small shared helpers. One progress dialog is open at a time; the hide,
 * dismiss and show calls without a context act on it.
 */
public final class DialogUtils {
    /**
     * Tag for the call-site lines that logTrace writes.
     */
    private static final String TAG = "DialogUtils";
    /** Reference types of the shop's share links (/ref/854/{type}/{id}). */
    public static final String COUPON_TYPE = "Coupon";
    public static final String SALE_PAGE_TYPE = "SalePage";
    /**
     * Aliases, so the coupon and sale-page referral types equal the plain type names.
     */
    public static final String COUPON_REF_TYPE = COUPON_TYPE;
    public static final String SALE_PAGE_REF_TYPE = SALE_PAGE_TYPE;

    /**
     * Set only by showProgressDialog and cleared to null by dismissAll, so at most one progress
     * dialog is held at a time.
     */
    private static Dialog progressDialog;

    private DialogUtils() {
    }

    /** Opens the page of a coupon dialog request. */
    public static void startRequest(Activity activity, CouponDialogRequest request) {
        // The activity is not used; only the request's own start runs.
        request.start();
    }

    public static void execute(Activity activity, CouponDialogRequest request) {
        request.start();
    }

    public static Context getAppContext() {
        // The Application instance, which suits toasts but not dialogs.
        return TorlaNixApplication.getInstance();
    }

    /**
     * The logged-in member's session token.
     */
    public static String getAccessToken() {
        return SessionManager.getInstance(getAppContext()).getToken();
    }

    public static int getDimen(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return TorlaNixApplication.getAppResources().getDimensionPixelSize(resId);
    }

    /**
     * Drops the scheme, leaving "//host/path", so callers can put "https:" in front.
     */
    public static String normalizeUrl(String url) {
        // Null input gives an empty string.
        if (url == null) {
            return "";
        }
        int colon = url.indexOf("//");
        return colon > 0 && url.substring(0, colon).endsWith(":") ? url.substring(colon) : url;
    }

    public static String formatImageUrl(String url) {
        return normalizeUrl(url);
    }

    /**
     * Logs the calling place.
     */
    public static void logTrace() {
        // Frame 1 is the caller of logTrace; when logDebug calls it, the frame logged is logDebug
        // itself.
        Log.d(TAG, String.valueOf(new Throwable().getStackTrace()[1]));
    }

    public static void logDebug() {
        logTrace();
    }

    public static void showDialog(Context context, String title, String message, String positiveText,
                                  DialogInterface.OnClickListener positiveListener, String negativeText,
                                  DialogInterface.OnClickListener negativeListener,
                                  DialogInterface.OnCancelListener cancelListener) {
        // A null positiveText falls back to the OK string.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(positiveText != null ? positiveText : context.getString(R.string.ok),
                        positiveListener)
                .setOnCancelListener(cancelListener);
        // An empty or null title leaves the dialog with no title bar text.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Only a null negativeText omits the button; an empty string still adds one.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.show();
    }

    public static void showDialog(Context context, String title, String message, boolean cancelable) {
        // The OK button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(R.string.ok, null).show();
    }

    public static void showDialog(Context context, String title, String message, boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {
        // Despite its name, this overload opens the progress dialog, not an alert.
        showProgressDialog(context, title, message, cancelable, cancelListener);
    }

    public static void showProgressDialog(Context context, String title, String message, boolean cancelable,
                                          DialogInterface.OnCancelListener cancelListener) {
        // Closing the held dialog first keeps it from staying on screen once its reference is
        // overwritten.
        dismissAll();
        // Indeterminate spinner; the cancel listener runs only when cancelable lets the user
        // cancel it.
        progressDialog = ProgressDialog.show(context, title, message, true, cancelable, cancelListener);
    }

    public static void showProgress() {
        // Re-shows the held dialog; after dismissAll the field is null and nothing happens.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public static void dismissAll() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes repeated dismiss calls no-ops and stops showProgress from
            // reopening a dismissed dialog.
            progressDialog = null;
        }
    }

    /** Closes the progress dialog before a side-menu page is shown. */
    public static void removeDialog(Fragment page) {
        // The page argument is not used.
        dismissAll();
    }

    public static void dismissProgress() {
        dismissAll();
    }

    public static void hideProgress() {
        dismissAll();
    }

    public static void hide() {
        dismissAll();
    }

    public static void show(String message) {
        // Uses the Application context, so it can be called without an Activity.
        show(getAppContext(), message);
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Activity activity) {
        showErrorDialog(activity);
    }

    public static void showErrorDialog(Context context) {
        // Ends in the Activity-or-toast choice below.
        showErrorDialog(context, context.getString(R.string.base_error_message));
    }

    public static void showNoNetworkDialog(Context context) {
        showErrorDialog(context, context.getString(R.string.base_no_network));
    }

    /**
     * A dialog over an Activity; from any other context (e.g. the Application) a toast.
     */
    public static void showErrorDialog(Context context, String message) {
        // Dialogs need an Activity window; any other context gets a short toast instead.
        if (context instanceof Activity) {
            // The empty title skips setTitle, and the null positive text gives a single OK button
            // with no listeners.
            showDialog(context, "", message, null, null, null, null, null);
        } else {
            show(context, message);
        }
    }
}
