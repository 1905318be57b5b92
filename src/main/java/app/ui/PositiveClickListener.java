package app.ui;

import android.content.DialogInterface;

/**
 * Confirm handler for the developer login dialog; it sets the session's login-required flag, which
 * NegativeClickListener clears.
 */
final class PositiveClickListener implements DialogInterface.OnClickListener {
   private NotifySettingFragment fragment;

   PositiveClickListener(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AccountSession.getInstance().loginRequired = true;
   }
}
