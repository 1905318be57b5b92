/*
 * A GridLayoutManager with spanCount columns that also keeps a reference to the promotion detail
 * fragment it was built for.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid of the promotion detail list.
 */
final class SpanLayoutManager extends GridLayoutManager {
    private PromotionDetailFragment fragment;

    SpanLayoutManager(PromotionDetailFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }
}
