package app.ui;

/**
 * Shipping profile types (ShippingProfileTypeDef) with the names reported to analytics.
 */
public enum ShippingType {
    Home("宅配"),
    SevenEleven("7-11 超商取貨"),
    FamilyMart("全家超商取貨"),
    LocationPickup("門市自取");

    public final String displayName;

    ShippingType(String displayName) {
        this.displayName = displayName;
    }
}
