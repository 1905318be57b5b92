/*
 * Base for intent makers: each holds one data object and builds an Intent from it on request.
 */
package app.ui;

import android.content.Intent;

abstract class IntentFactory {
    protected Object data;

    public abstract Intent createIntent();

    public IntentFactory(Object data) {
        this.data = data;
    }
}
