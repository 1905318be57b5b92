package app.ui;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * The support library's list divider, vertical.
 */
final class VerticalDividerDecoration extends DividerItemDecoration {

    VerticalDividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
