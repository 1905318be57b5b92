package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list that the right-hand toggle of a sale page list opens.
 */
public class ToggleListView extends ListView {

    public ToggleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
