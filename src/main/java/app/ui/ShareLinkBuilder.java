package app.ui;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

/**
 * A link share through the Facebook share dialog; the caller fills contentBuilder first.
 */
public final class ShareLinkBuilder {
    private final Activity activity;
    public final ShareLinkContent.Builder contentBuilder = new ShareLinkContent.Builder();

    public ShareLinkBuilder(Activity activity) {
        this.activity = activity;
    }

    public void share() {
        ShareDialog.show(this.activity, this.contentBuilder.build());
    }
}
