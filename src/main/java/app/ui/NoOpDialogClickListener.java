/*
 * Dialog click listener with an empty onClick; it holds the activity passed to its constructor.
 */
package app.ui;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    private CategoryTreeActivity owner;

    NoOpDialogClickListener(CategoryTreeActivity instance) {
        this.owner = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
