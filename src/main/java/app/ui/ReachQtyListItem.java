package app.ui;

/**
 * A row of the reach-quantity promotion list; getSalePage gives what its view holder binds.
 */
public interface ReachQtyListItem {
    Object getSalePage();
}
