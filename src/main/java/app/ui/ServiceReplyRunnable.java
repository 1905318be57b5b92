package app.ui;

/**
 * Toggle action for the service reply row: flips the stored flag, reads it back and sends it to
 * the server profile under the CustomerService type.
 */
final class ServiceReplyRunnable implements Runnable {
   private NotifySettingFragment fragment;

   ServiceReplyRunnable(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      PrefsFactory.PrefsHelper prefsHelper = PrefsFactory.getPrefs(TorlaNixApplication.getInstance());
      prefsHelper.toggleBoolean("pref_serv_reply", prefsHelper.preferences);
      this.fragment.setProfileSwitch(NotifyType.CustomerService, PrefsFactory.PrefsHelper.getBoolean("pref_serv_reply", prefsHelper.preferences));
   }
}
