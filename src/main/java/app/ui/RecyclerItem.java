package app.ui;

/**
 * A row of a layout-template list, knowing its place in the list.
 */
public abstract class RecyclerItem {
    public int position;

    public final int getPosition() {
        return this.position;
    }
}
