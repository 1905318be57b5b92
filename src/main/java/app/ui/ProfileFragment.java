package app.ui;

import android.support.v4.app.ListFragment;

import com.torlanix.data.model.referee.RefereeInsert;

import java.util.ArrayList;

/**
 * The referee profile list: the answer of the referee request and the rows built from it.
 */
public class ProfileFragment extends ListFragment {
    ProfileListAdapter adapter;
    ArrayList<String> notifyItems = new ArrayList<>();
    PrefsFactory.PrefsHelper prefsHelper;
    RefereeInsert response;
}
