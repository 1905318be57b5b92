package app.ui;

/**
 * Sale page list orders, with the key sent to the server.
 */
public enum SortOrder {
    DEFAULT("Default"),
    NEWEST("Newest"),
    HIGH("PriceHigh"),
    LOW("PriceLow");

    public final String sortKey;

    SortOrder(String sortKey) {
        this.sortKey = sortKey;
    }
}
