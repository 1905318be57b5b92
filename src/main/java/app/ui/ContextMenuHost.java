package app.ui;

/**
 * Owner of a view that opens its context menu on a tap.
 */
interface ContextMenuHost {
}
