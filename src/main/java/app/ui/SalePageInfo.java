package app.ui;

import com.torlanix.data.model.salepage.SalePageData;

/**
 * The sale page whose shipping information is shown.
 */
public class SalePageInfo {
    final SalePageData data;

    public SalePageInfo(SalePageData data) {
        this.data = data;
    }
}
