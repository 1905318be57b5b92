package app.ui;

import android.content.DialogInterface;

/**
 * Cancel handler for the developer login dialog; it clears the session's login-required flag,
 * which PositiveClickListener sets.
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {
   private NotifySettingFragment fragment;

   NegativeClickListener(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AccountSession.getInstance().loginRequired = false;
   }
}
