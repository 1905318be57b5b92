package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * On Click listener to handle the preference after Dont Show Again => YES
 */
public final class DontShowAgainListener implements DialogInterface.OnClickListener {

    private SharedPreferences.Editor editor;

    public DontShowAgainListener(final SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (editor != null) {
            editor.putBoolean("dontShowAgain", true);
            editor.commit();
        }
    }
}
