package app.ui;

import android.app.Activity;

/**
 * Settings action for the email row: starts the activity that TaskIntentBuilder builds, only while
 * the fragment is attached.
 */
final class OpenLoginRunnable implements Runnable {
   private NotifySettingFragment fragment;

   OpenLoginRunnable(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      Activity activity = this.fragment.getActivity();
      if (activity != null) {
         activity.startActivity(TaskIntentBuilder.create().build(activity));
      }
   }
}
