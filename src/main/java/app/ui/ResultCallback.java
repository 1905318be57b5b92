/*
 * Callback for an outcome: a success location, a coded error, or a message.
 */
package app.ui;

public interface ResultCallback {
    void onSuccess(String location);

    void onError(int what, String error);

    void onMessage(String what, String extras);
}
