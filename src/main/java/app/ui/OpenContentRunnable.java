package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Settings action that opens the about page: a content redirect hosting AboutFragment with slide
 * animations, asking the page to hide its home button.
 */
final class OpenContentRunnable implements Runnable {
   private NotifySettingFragment fragment;

   OpenContentRunnable(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      // Skipped while the fragment is detached, since the redirect needs an activity to start
      // from.
      if (this.fragment.getActivity() != null) {
         FragmentActivity activity = this.fragment.getActivity();
         Bundle extras = new Bundle();
         extras.putBoolean("com.torlanix.extra.loadHomeBtn", false);
         RedirectBuilder builder = new RedirectBuilder();
         builder.fragmentClass = AboutFragment.class;
         builder.action = "com.torlanix.CONTENT_REDIRECT";
         builder.enterAnim = R.anim.transition_from_right_enter;
         builder.exitAnim = R.anim.transition_from_left_exit;
         builder.extras = extras;
         builder.start(activity);
      }
   }
}
