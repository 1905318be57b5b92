package app.ui;

/**
 * Item picking in the info module lists.
 */
public final class ItemPickerDialog {

    /** Called with the list item the user picked. */
    public interface OnItemPickedListener {
        void onItemPicked(ListItemInfo item);
    }
}
