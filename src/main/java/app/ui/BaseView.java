package app.ui;

/**
 * A screen that presenters and the shared StateHolder report to. Each screen implements the calls
 * it answers; the others do nothing.
 */
public interface BaseView {
    default void hideLoading() {
    }

    default void showError() {
    }

    default void clear() {
    }

    default void notifyLoginSuccess() {
    }

    default void notifyLoginFailed() {
    }
}
