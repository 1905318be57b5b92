package app.ui;

/**
 * Sort orders of the promotion list; the name is sent to the server.
 */
public enum PromotionSortType {
    Newest,
    ComingToEnd
}
