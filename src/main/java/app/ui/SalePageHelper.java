package app.ui;

/**
 * Helper of a sale page screen, made when the screen is created.
 */
public class SalePageHelper {
    final SalePageBaseActivity activity;

    SalePageHelper(SalePageBaseActivity activity) {
        this.activity = activity;
    }
}
