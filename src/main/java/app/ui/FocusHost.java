package app.ui;

/**
 * Owner of a view whose focus changes are listened to.
 */
interface FocusHost {
}
