package app.ui;

import com.torlanix.data.model.fanpage.FBData;

/**
 * A tapped fan page post, posted on the event bus.
 */
public class FbDataEvent {
    /** The kind of a post tap. */
    public static final int TYPE = 0;

    public final FBData data;
    public final int type;

    public FbDataEvent(FBData data, int type) {
        this.data = data;
        this.type = type;
    }
}
