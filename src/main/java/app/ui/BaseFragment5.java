package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Fragment that opens its next step in its own place, with back returning to it. Subclasses keep
 * their host in activity or hostActivity.
 */
public class BaseFragment5 extends BaseFragment {
    FragmentActivity activity;
    FragmentActivity hostActivity;

    final void startFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(((View) getView().getParent()).getId(), fragment)
                .addToBackStack(null)
                .commit();
    }
}
