package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.support.v7.app.AppCompatActivity;

/**
 * Puts a screen's title into its host activity's action bar.
 */
public final class MessageHelper {

    private MessageHelper() {
    }

    /** Shows the title in the action bar of the activity behind the context. */
    public static void showMessage(String title, Context context) {
        if (context instanceof AppCompatActivity) {
            setTitle(title, ((AppCompatActivity) context).getSupportActionBar());
        }
    }

    /** Shows the title in the given action bar. */
    public static void setTitle(String title, ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /** Shows the view at the right of the action bar of the activity behind the context. */
    public static void showMessage(View view, Context context) {
        if (context instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) context).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                        ActionBar.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
                actionBar.setDisplayShowCustomEnabled(true);
            }
        }
    }

    /** Marks a page opened through login as started from a page that has a parent to go back to. */
    public static void addDefaultExtras(Bundle extras) {
        extras.putBoolean(RedirectIntentExtras.redirectHasParentExtra, true);
    }

    /** Shows the message briefly at the bottom of the screen holding the view. */
    public static void showSnackbar(String message, View view) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
