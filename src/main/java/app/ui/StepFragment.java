package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Fragment that opens its next step in its own place, with back returning to it. Subclasses keep
 * their host in activity or hostActivity.
 */
public class StepFragment extends BaseFragment {
    FragmentActivity activity;
    FragmentActivity hostActivity;

    final void startFragment(Fragment fragment) {
        startFragment(this, fragment);
    }

    /**
     * The step before is hidden, not removed: it stays started, so the login page still hears the
     * login's end while a later step is shown.
     */
    static void startFragment(Fragment current, Fragment next) {
        current.getFragmentManager().beginTransaction()
                .hide(current)
                .add(((View) current.getView().getParent()).getId(), next)
                .addToBackStack(null)
                .commit();
    }
}
