package app.ui;

/**
 * Holds the dialog controller whose next message is shown after a confirm.
 */
final class ConfirmDialogOwner {
    DialogController dialog;
}
