package app.ui;

/**
 * Hears the taps on the rows of one registered model class.
 */
public interface ItemClickHandler<T> {
    void onItemEvent(T item, int position);
}
