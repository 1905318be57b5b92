package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * A sale page row that shows one SalePageShort at a list position.
 */
public interface SalePageBinder {
    void bind(SalePageShort salePageShort, int index);
}
