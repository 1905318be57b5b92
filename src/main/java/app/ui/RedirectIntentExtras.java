package app.ui;

import android.content.Intent;

/**
 * Intent extra keys used when redirecting to an activity
 */
public final class RedirectIntentExtras {

    /**
     * Extra data 啟動特定Activity
     */
    public static String redirectActivityExtra = "com.torlanix.redirect.activity";

    /**
     * Redirect发起来自Fragment的activity的parent
     */
    public static String redirectHasParentExtra = "com.torlanix.redirect.hasparent";

    public Intent intent;

    /**
     * reads the redirect target activity class from the intent extras
     */
    public static Class<?> getRedirectActivity(Intent intent) {
        return (Class<?>) intent.getExtras().get(redirectActivityExtra);
    }

}
