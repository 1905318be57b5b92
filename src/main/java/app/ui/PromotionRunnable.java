package app.ui;

import android.content.SharedPreferences;

/**
 * Toggle action for the promotion row: flips the stored promotion flag, reads it back and sends it
 * to the server profile under the Activity type.
 */
final class PromotionRunnable implements Runnable {
   private NotifySettingFragment fragment;

   PromotionRunnable(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      PrefsFactory.PrefsHelper prefsHelper = PrefsFactory.getPrefs(TorlaNixApplication.getInstance());
      SharedPreferences sharedPreferences = prefsHelper.preferences;
      // Toggle first, then read, so the profile gets the new value; both calls use the same
      // preferences object.
      prefsHelper.toggleBoolean("pref_promotion", sharedPreferences);
      this.fragment.setProfileSwitch(NotifyType.Activity, PrefsFactory.PrefsHelper.getBoolean("pref_promotion", prefsHelper.preferences));
   }
}
