package app.ui;

import android.content.DialogInterface;

/**
 * Closes the cart's notice dialog and stays on the cart.
 */
final class CartDialogDismissListener implements DialogInterface.OnClickListener {
    private final ShoppingCartResultHandler handler;

    CartDialogDismissListener(ShoppingCartResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
