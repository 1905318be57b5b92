package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The product detail list whose tab row stays on top while its sections scroll by.
 */
public class StickyRecycler extends RecyclerView {

    public StickyRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
