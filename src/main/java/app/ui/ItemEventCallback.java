package app.ui;

/**
 * An ItemClickHandler for rows of any model class.
 */
public interface ItemEventCallback extends ItemClickHandler<Object> {
}
