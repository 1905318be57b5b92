/*
 * Shows an alert dialog with a title, a message and a single OK button, normally through
 * ErrorDialogBuilder. The builder collects the title, message and button listener. Its show()
 * removes any dialog still present under the shared tag, then shows a new fragment. Title and
 * message travel in the fragment's arguments bundle and are read back in onCreateDialog, while the
 * button listener is held only in a field.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class ErrorDialogFragment extends DialogFragment {
    private DialogInterface.OnClickListener positiveListener;

    /**
     * Use this instead of the constructor, so that the arguments and listener are in place before
     * onCreateDialog reads them.
     */
    static ErrorDialogFragment newInstance(String title, String message, DialogInterface.OnClickListener listener) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        fragment.positiveListener = listener;
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("message", message);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(arguments.getString("title"));
        builder.setMessage(arguments.getString("message"));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // Back or an outside touch then dismisses the dialog without calling positiveListener.
        this.setCancelable(true);
        // With a null listener the button still just closes the dialog.
        builder.setPositiveButton(this.getString(R.string.ok), this.positiveListener);
        return builder.create();
    }

    /**
     * The fields are public and meant to be set before show(). title starts from the error title
     * resource, while message and listener start null, which gives a dialog with no message text
     * and a plain closing button.
     */
    public static final class ErrorDialogBuilder {
        public String message;
        public DialogInterface.OnClickListener listener;
        public FragmentActivity activity;
        public String title;

        public ErrorDialogBuilder(FragmentActivity activity) {
            this.activity = activity;
            this.title = activity.getString(R.string.error_dialog_title);
        }

        public final void show() {
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Any dialog already shown under this tag is removed first, so the same tag is
            // reused. The removal is committed on its own, outside the back stack, so a dialog
            // button that presses back still leaves the page.
            Fragment previous = fragmentManager.findFragmentByTag("com.torlanix.dialog.errorDialog");
            if (previous != null) {
                fragmentManager.beginTransaction().remove(previous).commit();
            }

            transaction.addToBackStack(null);
            ErrorDialogFragment.newInstance(this.title, this.message, this.listener).show(fragmentManager, "com.torlanix.dialog.errorDialog");
        }
    }
}
