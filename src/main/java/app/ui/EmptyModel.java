package app.ui;

/**
 * A data source that holds nothing.
 */
public final class EmptyModel {
}
