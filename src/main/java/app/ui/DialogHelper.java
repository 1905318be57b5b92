/*
 * Shows alert dialogs and sets action-bar titles. showDialog builds the dialog, adding each button
 * only when its text is non-empty, shows it at once and returns the shown dialog so the caller can
 * dismiss it. setCustomTitle puts a medium-sized white TextView into the support action bar.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * A message dialog with up to two buttons; a button with an empty text is left out.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static AlertDialog showDialog(Context context, String title, String message,
                                         String positiveText, DialogInterface.OnClickListener positiveListener,
                                         String negativeText, DialogInterface.OnClickListener negativeListener,
                                         DialogInterface.OnCancelListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setOnCancelListener(cancelListener);
        // TextUtils.isEmpty treats null and "" alike, so a null text also leaves the button out,
        // and its listener is then unused.
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        // show() creates and displays the dialog in one step; the cancel listener handles a
        // cancel, such as back, not the button clicks.
        return builder.show();
    }

    /** Shows the title as the custom view of the activity's (black) action bar. */
    public static void setCustomTitle(String title, AppCompatActivity activity) {
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
        titleView.setTextColor(Color.WHITE);
        activity.getSupportActionBar().setCustomView(titleView);
    }
}
