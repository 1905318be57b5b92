package app.ui;

import android.content.DialogInterface;

/**
 * The confirm button of a reach-quantity promotion dialog.
 */
interface PositiveButtonListener extends DialogInterface.OnClickListener {
}
