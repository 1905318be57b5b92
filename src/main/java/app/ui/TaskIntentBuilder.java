package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Opens a page that needs a member: the login page comes first, in the member login host, with
 * the page to open after login (targetClass, if any) under RedirectIntentExtras.redirectActivityExtra.
 * As the login's director it opens that page, with the extras it was asked with, once the member
 * has logged in, and closes the login.
 */
public class TaskIntentBuilder extends IntentBuilder implements ContentDirectManager.Director {

    public static TaskIntentBuilder create() {
        return new TaskIntentBuilder();
    }

    @Override
    public Intent build(Context context) {
        Intent intent = build(context, LoginFragment2.class).setClass(context, MemberActivity.class);
        if (this.targetClass != null) {
            intent.putExtra(RedirectIntentExtras.redirectActivityExtra, this.targetClass);
        }
        return intent;
    }

    @Override
    public void directFrom(Fragment fragment) {
        Activity login = fragment.getActivity();
        Intent intent = login.getIntent();
        if (intent.hasExtra(RedirectIntentExtras.redirectActivityExtra)) {
            Bundle extras = new Bundle(intent.getExtras());
            extras.remove(RedirectIntentExtras.redirectActivityExtra);
            extras.remove(ContentRedirectActivity.EXTRA_FRAGMENT);
            IntentBuilder.create(RedirectIntentExtras.getRedirectActivity(intent)).extras(extras).start(login);
        }
        login.finish();
    }
}
