package app.ui;

/**
 * Sale page list orders, with the key sent to the server.
 */
public enum CategoryConstants {
    DEFAULT("Default"),
    NEWEST("Newest"),
    HIGH("PriceHigh"),
    LOW("PriceLow");

    public final String sortKey;

    CategoryConstants(String sortKey) {
        this.sortKey = sortKey;
    }
}
