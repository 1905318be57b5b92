package app.ui;

/**
 * Holds the login web page whose next message is shown after a confirm.
 */
final class ConfirmDialogOwner {
    PhoneLoginWebFragment dialog;
}
