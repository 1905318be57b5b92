package app.ui;

import android.content.DialogInterface;

final class ShoppingCartCancelListener implements DialogInterface.OnClickListener {
    private ShoppingCartResultHandler handler;

    ShoppingCartCancelListener(ShoppingCartResultHandler shoppingCartResultHandler) {
        this.handler = shoppingCartResultHandler;
    }

    /**
     * Clicking this button runs no extra action.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
