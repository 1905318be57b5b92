package app.ui;

/**
 * Callbacks of an album carousel row, given to CarouselViewHolder by its adapter.
 */
public interface CarouselCallbacks {

    /** Listener shared by all carousel rows of a list. */
    interface Listener {
    }
}
