package app.ui;

import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * Opens the target of a tapped layout template picture.
 */
public final class LayoutTemplateAction {
    private final LayoutTemplateData data;
    private final int shopId;

    LayoutTemplateAction(LayoutTemplateData data, int shopId) {
        this.data = data;
        this.shopId = shopId;
    }

    public void execute(FragmentActivity activity) {
        ActivityNavigator.openLayoutTemplate(activity, shopId, data);
    }
}
