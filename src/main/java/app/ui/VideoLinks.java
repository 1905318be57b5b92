package app.ui;

import android.net.Uri;

/**
 * Video clip links.
 */
public final class VideoLinks {

    /**
     * Turns a video clip link into the link of its preview picture: the clip id is the "v"
     * parameter or else the last path part.
     */
    public static final class PreviewPicture {
        public String urlOf(String clipLink) {
            Uri uri = Uri.parse(clipLink);
            String id = uri.getQueryParameter("v");
            if (id == null) {
                id = uri.getLastPathSegment();
            }
            return "https://img.youtube.com/vi/" + id + "/0.jpg";
        }
    }
}
