/*
 * Forwards a click to the host's handler as an action click for the promotion item captured when
 * the listener was built.
 */
package app.ui;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    private ItemController host;
    private PromotionInfo item;

    ActionClickListener(ItemController host, PromotionInfo item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The handler is read from the host at click time, so it reflects whatever handler the
        // host holds then.
        this.host.handler.onActionClick(this.item);
    }
}
