package app.ui;

/**
 * The row above a promotion's sale pages that holds the order chooser.
 */
public final class SortHeaderItem implements ReachQtyListItem {

    @Override
    public Object getSalePage() {
        return null;
    }
}
