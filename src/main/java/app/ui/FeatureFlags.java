package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.Map;

/**
 * Switches read from the shop's settings, and message dialogs with the app's defaults.
 */
public final class FeatureFlags {
    private Map<String, Object> config;

    public FeatureFlags(Map<String, Object> config) {
        this.config = config;
    }

    /**
     * The login page's ad and third-party login are hidden only without any settings object; the
     * shop's settings that ship empty hide nothing, and what the server answers decides.
     */
    public boolean isAdHidden() {
        return config == null;
    }

    /**
     * Shows title and message; a null positive text means 確定, a null negative text leaves the
     * negative button out.
     */
    public static AlertDialog showDialog(Context context, String title, String message, String positiveText,
                                         String negativeText, DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        return DialogHelper.showDialog(context, title, message,
                positiveText != null ? positiveText : context.getString(R.string.ok), positiveListener,
                negativeText, negativeListener, null);
    }
}
