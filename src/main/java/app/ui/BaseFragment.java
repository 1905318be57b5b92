package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;

/**
 * Base of the app's support Fragments: keeps the host (context, actionBar) and the helper for the
 * host's options menu.
 */
public class BaseFragment extends Fragment {
    Context context;
    ActionBar actionBar;
    MenuHandle menuHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof AppCompatActivity) {
            this.actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menuHelper = createMenuHelper(menu);
    }

    /**
     * Builds the helper that shows or hides the host's search and cart items.
     */
    public MenuHandle createMenuHelper(Menu menu) {
        return new MenuUtil.MenuBuilder(menu);
    }
}
