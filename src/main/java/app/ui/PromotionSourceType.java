package app.ui;

/**
 * Where a promotion's sale pages are listed from: the whole shop or the promotion's categories.
 */
public enum PromotionSourceType {
    Shop,
    PromotionSalePage
}
