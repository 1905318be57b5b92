package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Tap action for the referee row. Once the referee setting has loaded, it opens the worker page
 * when login is required and a profile redirect otherwise, passing employeeColumnVisible to
 * either. Before that, it marks a waiting tap and fetches the setting, so RefereeSettingSubscriber
 * opens the page when the reply arrives.
 */
final class RefereeLoginRunnable implements Runnable {
   private NotifySettingFragment fragment;

   RefereeLoginRunnable(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      // Marked first, so a fetch started below knows a tap is waiting.
      this.fragment.refreshPending = true;
      FragmentActivity activity = this.fragment.getActivity();
      if (this.fragment.loaded) {
         if (activity != null && this.fragment.isLoginRequired) {
            ActivityNavigator.openWorkerPage(this.fragment.getActivity(), this.fragment.employeeColumnVisible);
         } else if (activity != null && !this.fragment.isLoginRequired) {
            FragmentActivity current = this.fragment.getActivity();
            boolean showWorker = this.fragment.employeeColumnVisible;
            Bundle extras = new Bundle();
            extras.putBoolean("com.torlanix.isshow.worker", showWorker);
            RedirectBuilder builder = new RedirectBuilder();
            builder.fragmentClass = ProfileFragment.class;
            builder.action = "com.torlanix.CONTENT_REDIRECT";
            builder.enterAnim = R.anim.transition_from_right_enter;
            builder.exitAnim = R.anim.transition_from_left_exit;
            builder.extras = extras;
            builder.start(current);
         }
         // Cleared whether or not a page opened, since a detached fragment opens nothing.
         this.fragment.refreshPending = false;
         return;
      }
      // Not loaded yet: load the referee setting and open the page once it arrives.
      this.fragment.loadingReferee = true;
      this.fragment.addSubscription(TorlaNixApiClient.fetchAppRefereeProfile(854)
            .subscribe(new RefereeSettingSubscriber(this.fragment)));
   }
}
