/*
 * Dialog click handler for the cart error case: it finishes the activity hosting the cart
 * fragment, so the screen behind the dialog closes as well.
 */
package app.ui;

import android.content.DialogInterface;

final class ShoppingCartCancelListener implements DialogInterface.OnClickListener {
    private ShoppingCartResultHandler handler;

    ShoppingCartCancelListener(ShoppingCartResultHandler shoppingCartResultHandler) {
        this.handler = shoppingCartResultHandler;
    }

    /**
     * The cart cannot be shown: its page closes.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.fragment.getActivity().finish();
    }
}
