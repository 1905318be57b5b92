/*
 * A RecyclerView subclass with only the inflation constructor, so it is created from layouts.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list of browsed sale pages.
 */
public class ListRecyclerView extends RecyclerView {

    public ListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
