package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin line between two parts of a page that can be shown or hidden.
 */
public class DividerView extends View {

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
