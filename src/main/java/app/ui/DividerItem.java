package app.ui;

/**
 * A divider row between the list's sections. It carries no data.
 */
public final class DividerItem implements ReachQtyListItem {

    @Override
    public Object getSalePage() {
        return null;
    }
}
