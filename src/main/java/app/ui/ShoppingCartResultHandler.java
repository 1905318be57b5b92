/*
 * Callback for a cart fetch started from the cart fragment. It maps the cart's return code to one
 * of three outcomes: show the cart, show an error dialog that closes the page, or show a confirm
 * dialog. It reads and writes the fragment's recyclerView and currentCart directly.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class ShoppingCartResultHandler implements ShoppingCartCallback {
    final ShoppingCartFragment fragment;

    ShoppingCartResultHandler(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onCartLoaded(ShoppingCartV4 result) {
        // Nothing happens when the fragment has no list view.
        if (fragment.recyclerView != null) {
            // The list is hidden before the code is checked, so it stays hidden for a null or
            // unmapped code.
            fragment.recyclerView.setVisibility(View.GONE);
            ApiReturnCode returnCode =
                    EnumHelper.parseEnum(result.getReturnCode(),
                            ApiReturnCode.values());
            // A null result from parseEnum ends the call with no dialog and no redraw.
            if (returnCode != null) {
                // The switch map turns the enum's ordinal into a case number; case numbers other
                // than 5, 6 and 7 do nothing.
                switch (ApiReturnCodeMapping.apiReturnCodeSwitchMap[returnCode.ordinal()]) {
                    case 5:
                        // The cart is stored before refreshItems so that the redraw reads the new
                        // cart.
                        fragment.currentCart = result;
                        ShoppingCartFragment.refreshItems(fragment);
                        return;
                    case 6:
                        // The error dialog shows the server's message, and its button closes the
                        // cart page through ShoppingCartCancelListener.
                        ShoppingCartFragment.showErrorDialog(fragment,
                                result.getMessage(),
                                new ShoppingCartCancelListener(this));
                        return;
                    case 7:
                        // The confirm dialog shows the server's message; its second listener opens
                        // the category tree screen.
                        ShoppingCartFragment.showConfirmDialog(fragment,
                                result.getMessage(),
                                new CartDialogDismissListener(this),
                                new CartRedirectDialogListener(this));
                        return;
                    default:
                        return;
                }
            }
            return;
        }
    }
}
