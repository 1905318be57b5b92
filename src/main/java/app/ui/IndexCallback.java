/*
 * Callback that receives an integer index through its single method, onIndex.
 */
package app.ui;

public interface IndexCallback {
    void onIndex(int index);
}
