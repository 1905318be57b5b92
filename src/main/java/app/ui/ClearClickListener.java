/*
 * Makes a clear control act exactly as a tap on the sale page list's sort view would.
 */
package app.ui;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
    private SalePageListFragment owner;

    ClearClickListener(SalePageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The sort view's click handler runs with a null view, so that handler must not depend on
        // its argument.
        this.owner.sortBar.sortView.onClick(null);
    }
}
