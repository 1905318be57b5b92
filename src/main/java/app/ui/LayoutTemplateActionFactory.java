package app.ui;

import android.content.Context;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * Makes the action for a tapped layout template picture; none for a missing template.
 */
public final class LayoutTemplateActionFactory {
    private final Context context;

    private LayoutTemplateActionFactory(Context context) {
        this.context = context;
    }

    public static LayoutTemplateActionFactory from(Context context) {
        return new LayoutTemplateActionFactory(context);
    }

    public LayoutTemplateAction createAction(LayoutTemplateData data, int shopId) {
        return data == null ? null : new LayoutTemplateAction(data, shopId);
    }
}
