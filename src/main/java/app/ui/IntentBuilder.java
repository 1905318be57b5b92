/*
 * Collects launch settings in public fields and turns them into an Intent. A Fragment class is
 * wrapped in a ContentRedirectActivity intent that names the fragment; any other class becomes the
 * intent's component. start builds that intent and starts it, then overrides the transition when
 * the context is an Activity and either animation is set. Fields may be set directly or through
 * create, of and extras.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Opens a screen: an Activity class directly, a Fragment class inside ContentRedirectActivity
 * (action com.torlanix.CONTENT_REDIRECT). The class may be given as targetClass, activityClass or
 * fragmentClass; extras become the intent's extras (and the fragment's arguments).
 */
public class IntentBuilder implements Launchable {
    public Class<?> targetClass;
    public Class<?> activityClass;
    public Class<?> fragmentClass;
    public String action;
    public Bundle extras;
    public int flags;
    public int enterAnim;
    public int exitAnim;
    /** Layouts of the host page; ContentRedirectActivity brings its own. */
    public int contentLayoutId;
    public int toolbarLayoutId;

    public static IntentBuilder create(Class<?> targetClass) {
        IntentBuilder builder = new IntentBuilder();
        builder.targetClass = targetClass;
        return builder;
    }

    public static IntentBuilder of(Class<?> targetClass) {
        return create(targetClass);
    }

    public final IntentBuilder extras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public Intent build(Context context) {
        // Target precedence is fragmentClass, then targetClass, then activityClass.
        return build(context, this.fragmentClass != null ? this.fragmentClass
                : this.targetClass != null ? this.targetClass : this.activityClass);
    }

    final Intent build(Context context, Class<?> target) {
        Intent intent;
        // A Fragment cannot be started on its own, so the host activity receives the fragment's
        // class name as an extra.
        if (Fragment.class.isAssignableFrom(target)) {
            intent = new Intent(context, ContentRedirectActivity.class);
            intent.setAction(ContentRedirectActivity.ACTION);
            intent.putExtra(ContentRedirectActivity.EXTRA_FRAGMENT, target.getName());
        } else {
            intent = new Intent(context, target);
        }
        // A set action replaces the one chosen above, including the redirect action.
        if (this.action != null) {
            intent.setAction(this.action);
        }
        if (this.extras != null) {
            intent.putExtras(this.extras);
        }
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Caller flags are added on top, so they never remove the new-task flag.
        intent.addFlags(this.flags);
        return intent;
    }

    @Override
    public void start(Context context) {
        context.startActivity(build(context));
        if (context instanceof Activity && (this.enterAnim != 0 || this.exitAnim != 0)) {
            ((Activity) context).overridePendingTransition(this.enterAnim, this.exitAnim);
        }
    }
}
