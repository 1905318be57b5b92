package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A sliding panel over a grid list: the panel view and the grid's adapter.
 */
class AnimatedPanel {
    View panelView;
    RecyclerView.Adapter adapter;
}
