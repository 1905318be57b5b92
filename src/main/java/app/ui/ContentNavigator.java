/*
 * Declares navigation calls for showing, replacing or leaving fragments, opening a URL, and
 * clearing.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface ContentNavigator {

    void showFragment(Fragment fragment);

    void replaceFragment(Fragment fragment, Bundle b);

    void goBack();

    void navigate(String url);

    void clear();
}
