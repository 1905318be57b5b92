package app.ui;

/**
 * Carries the sale page screen to the subscribers of its requests.
 */
final class ParentHolder {
    final SalePageActivity activity;

    ParentHolder(SalePageActivity activity) {
        this.activity = activity;
    }
}
