/*
 * Places a remote image view and a placeholder image in a RelativeLayout, and shows the
 * placeholder until a load succeeds. setUrl asks the shared ImageLoader for the image and passes
 * it a RemoteImageCallback. That callback reads the protected contentView and placeholderView
 * fields directly to switch which one is visible. Both constructors run initViews first, because
 * setOnClickListener and getContentView need contentView to exist.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class RemoteImageLayout extends RelativeLayout
{
    protected RemoteImageView contentView;
    protected ImageView placeholderView;
    private Context context;

    public RemoteImageLayout(Context context)
    {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Forwards clicks to the image view, not to the layout. A GONE view gets no touches, so clicks
     * register only after an image has loaded.
     */
    @Override
    public final void setOnClickListener(View.OnClickListener l)
    {
        contentView.setOnClickListener(l);
    }


    public RemoteImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final RemoteImageView getContentView() {
        return this.contentView;
    }

    private void initViews() {
        // Add image content
        this.contentView = new RemoteImageView(this.context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        this.contentView.setLayoutParams(contentParams);
        addView(this.contentView);

        // Stays hidden until RemoteImageCallback receives a bitmap and makes it visible.
        this.contentView.setVisibility(GONE);

        // Add place holder
        this.placeholderView = new ImageView(this.context);
        this.placeholderView.setImageResource(R.drawable.no_photo);
        RelativeLayout.LayoutParams placeholderParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.placeholderView.setLayoutParams(placeholderParams);
        this.placeholderView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Added after the content view, so it draws on top of the same full-size area.
        addView(this.placeholderView);
    }

    public final void setUrl(String url)
    {
        // A new callback is built for each call, and it swaps the views only on success.
        ImageLoader.getInstance(this.getContext()).load(url, new RemoteImageCallback(this));
    }

}
