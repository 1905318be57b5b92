package app.ui;

import android.content.Context;

/**
 * Something that opens a screen.
 */
public interface Launchable {
    void start(Context context);
}
