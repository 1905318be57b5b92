/*
 * Forwards a click to the host's handler as a secondary click for the promotion item captured when
 * the listener was built.
 */
package app.ui;

import android.view.View;

final class SecondaryClickListener implements View.OnClickListener {
    private ItemController host;
    private PromotionInfo item;

    SecondaryClickListener(ItemController host, PromotionInfo item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The handler is read from the host at click time, not when the listener was created.
        this.host.handler.onSecondaryClick(this.item);
    }
}
