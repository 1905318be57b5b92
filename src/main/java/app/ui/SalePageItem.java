/*
 * List row that wraps one sale page; getSalePage returns the SalePageShort that the adapter passes
 * to the bound holder.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

public final class SalePageItem implements ReachQtyListItem {
    private SalePageShort salePage;

    @Override
    public final Object getSalePage() {
        return salePage;
    }

    public SalePageItem(SalePageShort salePageShort) {
        this.salePage = salePageShort;
    }
}
