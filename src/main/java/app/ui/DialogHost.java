package app.ui;

/**
 * Owner of a dialog whose buttons only close it.
 */
interface DialogHost {
}
