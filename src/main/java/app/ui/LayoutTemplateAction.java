package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * Opens the target of a tapped layout template picture: its link, as a link from outside opens, or
 * else the template's own page.
 */
public final class LayoutTemplateAction {
    private final LayoutTemplateData data;
    private final int shopId;

    LayoutTemplateAction(LayoutTemplateData data, int shopId) {
        this.data = data;
        this.shopId = shopId;
    }

    public void execute(FragmentActivity activity) {
        if (data.LinkUrl != null) {
            new NotifyIntentHandler((BaseActivity) activity).handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(data.LinkUrl)));
        } else {
            ActivityNavigator.openLayoutTemplate(activity, shopId, data);
        }
    }
}
