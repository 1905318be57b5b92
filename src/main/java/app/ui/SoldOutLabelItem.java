package app.ui;

/**
 * The "sold out" label row of the reach-quantity promotion list. It carries no data.
 */
public final class SoldOutLabelItem implements ReachQtyListItem {

    @Override
    public Object getSalePage() {
        return null;
    }
}
