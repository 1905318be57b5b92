package app.ui;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The rows of the referee profile list, one line of text each.
 */
final class ProfileListAdapter extends ArrayAdapter<String> {

    ProfileListAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
