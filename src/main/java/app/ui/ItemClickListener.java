package app.ui;

/**
 * Hears that RecyclerItemTouchListener has reported a tapped row.
 */
public interface ItemClickListener {
    void onClick();
}
