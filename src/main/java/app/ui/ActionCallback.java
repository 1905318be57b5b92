/*
 * Callback that receives an action string, a location and a force flag.
 */
package app.ui;

public interface ActionCallback {
    void onAction(String action, String location, boolean force);
}
