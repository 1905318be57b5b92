package app.ui;

/**
 * The tags a sale page can carry (SalePageTag.TypeDef), each with its own icon on the row.
 */
public enum TagType {
    Promotion,
    FreeFee,
    StoreDelivery,
    LowTemperature,
    ZeroInstallmentRate
}
