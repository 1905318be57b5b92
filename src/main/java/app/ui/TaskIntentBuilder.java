package app.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a page that needs a member: the login page comes first, with the page to open after
 * login (targetClass, if any) under RedirectIntentExtras.redirectActivityExtra.
 */
public class TaskIntentBuilder extends IntentBuilder {

    public static TaskIntentBuilder create() {
        return new TaskIntentBuilder();
    }

    @Override
    public Intent build(Context context) {
        Intent intent = build(context, LoginFragment.class);
        if (this.targetClass != null) {
            intent.putExtra(RedirectIntentExtras.redirectActivityExtra, this.targetClass);
        }
        return intent;
    }
}
