package app.ui;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image view of a RemoteImageLayout that shows the loaded bitmap.
 */
public class RemoteImageView extends ImageView {

    public RemoteImageView(Context context) {
        super(context);
    }
}
