package app.ui;

import android.content.DialogInterface;

/**
 * The cancel button of a reach-quantity promotion dialog.
 */
interface NegativeButtonListener extends DialogInterface.OnClickListener {
}
