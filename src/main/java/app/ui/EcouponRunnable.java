package app.ui;

/**
 * Toggle action for the e-coupon row: flips the stored flag, then sends the new value to the
 * server profile as the ECoupon type.
 */
final class EcouponRunnable implements Runnable {
   private NotifySettingFragment fragment;

   EcouponRunnable(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      PrefsFactory.PrefsHelper prefsHelper = PrefsFactory.getPrefs(TorlaNixApplication.getInstance());
      // The flag is read back after toggling, so the profile gets the value just stored.
      prefsHelper.toggleBoolean("pref_ecoupon", prefsHelper.preferences);
      this.fragment.setProfileSwitch(NotifyType.ECoupon, PrefsFactory.PrefsHelper.getBoolean("pref_ecoupon", prefsHelper.preferences));
   }
}
