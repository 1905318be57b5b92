package app.ui;

import android.content.SharedPreferences;

/**
 * Flips the e-coupon preference and sends the new value as the ECoupon switch.
 */
final class EcouponRunnable implements Runnable {
   private NotifySettingFragment fragment;

   EcouponRunnable(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      PrefsFactory.PrefsHelper prefsHelper = PrefsFactory.getPrefs(TorlaNixApplication.getInstance());
      SharedPreferences sharedPreferences = prefsHelper.preferences;
      prefsHelper.toggleBoolean("pref_ecoupon", sharedPreferences);
      // Reads the stored value after toggling, so the server receives what the preference now
      // holds.
      this.fragment.setProfileSwitch(NotifyType.ECoupon, PrefsFactory.PrefsHelper.getBoolean("pref_ecoupon", prefsHelper.preferences));
   }
}
