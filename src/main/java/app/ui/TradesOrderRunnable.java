package app.ui;

import android.content.SharedPreferences;

/**
 * Toggle action for the order status row: flips the stored order flag, reads it back and sends it
 * to the server profile under the TradesOrder type.
 */
final class TradesOrderRunnable implements Runnable {
   private NotifySettingFragment fragment;

   TradesOrderRunnable(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      PrefsFactory.PrefsHelper prefsHelper = PrefsFactory.getPrefs(TorlaNixApplication.getInstance());
      SharedPreferences sharedPreferences = prefsHelper.preferences;
      // If the profile has not loaded yet, setProfileSwitch skips the upload and only the
      // preference changes.
      prefsHelper.toggleBoolean("pref_trades_order", sharedPreferences);
      this.fragment.setProfileSwitch(NotifyType.TradesOrder, PrefsFactory.PrefsHelper.getBoolean("pref_trades_order", prefsHelper.preferences));
   }
}
