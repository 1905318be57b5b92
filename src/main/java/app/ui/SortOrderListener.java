package app.ui;

/**
 * Told when the user picks another sale page order.
 */
public interface SortOrderListener {
    void onOrderChanged(SortOrder orderBy);
}
