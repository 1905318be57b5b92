package app.ui;

/** The kind of page a sale page list or a sale page is opened from. */
public enum PageType {
    Shop
}
