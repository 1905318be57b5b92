package app.ui;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * The support library's list divider, vertical.
 */
final class DividerItemDecoration2 extends DividerItemDecoration {

    DividerItemDecoration2(Context context) {
        super(context, VERTICAL);
    }
}
