package app.ui;

/**
 * Toggle action for the price-drop row: flips the stored flag and sends it under the TraceList
 * profile type, so the preference key and the profile type have different names.
 */
final class PriceDropRunnable implements Runnable {
   private NotifySettingFragment fragment;

   PriceDropRunnable(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      PrefsFactory.PrefsHelper prefsHelper = PrefsFactory.getPrefs(TorlaNixApplication.getInstance());
      prefsHelper.toggleBoolean("pref_price_drop", prefsHelper.preferences);
      this.fragment.setProfileSwitch(NotifyType.TraceList, PrefsFactory.PrefsHelper.getBoolean("pref_price_drop", prefsHelper.preferences));
   }
}
