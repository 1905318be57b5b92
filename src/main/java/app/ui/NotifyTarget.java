package app.ui;

import android.support.v4.app.FragmentActivity;

/**
 * The screen a notify message or deep link opens.
 */
interface NotifyTarget {
    boolean needsWindowFocus();

    void open(FragmentActivity activity);
}
