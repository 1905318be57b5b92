/*
 * Inflates the empty-state layout into itself, stacked vertically, and finds its four children
 * once in the constructor; each setter then fills one child from a resource id.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What a list shows when it has no rows: an image, a title, a subtitle and a button.
 */
public class EmptyView extends LinearLayout {
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView subTitleView;
    private final View button;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaching to this view (true) makes the inflated children its descendants, so the
        // findViewById calls below can find them; those calls must come after this inflate.
        LayoutInflater.from(context).inflate(R.layout.base_empty_view, this, true);
        this.imageView = (ImageView) findViewById(R.id.base_empty_image);
        this.titleView = (TextView) findViewById(R.id.base_empty_title);
        this.subTitleView = (TextView) findViewById(R.id.base_empty_subtitle);
        this.button = findViewById(R.id.base_empty_button);
    }

    public final void setEmptyImage(int resId) {
        this.imageView.setImageResource(resId);
    }

    public final void setTitle(int resId) {
        this.titleView.setText(resId);
    }

    public final void setSubTitle(int resId) {
        this.subTitleView.setText(resId);
    }

    /**
     * The button shows only once it has a listener.
     */
    public final void setOnEmptyBtnClickListener(View.OnClickListener listener) {
        // Visibility is set on every call, whatever the listener, so passing null still leaves the
        // button shown.
        this.button.setOnClickListener(listener);
        this.button.setVisibility(VISIBLE);
    }
}
