/*
 * Handles a click on a cart dialog button by opening the category tree screen from the cart
 * fragment's activity.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class CartRedirectDialogListener implements DialogInterface.OnClickListener {
    private ShoppingCartResultHandler handler;

    CartRedirectDialogListener(ShoppingCartResultHandler shoppingCartResultHandler) {
        this.handler = shoppingCartResultHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The activity is read from the fragment at click time and serves both as the intent's
        // context and as the launcher.
        Context context = handler.fragment.getActivity();
        Intent intent = new Intent(context, CategoryTreeActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, a category tree activity already in the task is brought
        // forward and the activities above it are finished, rather than a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
