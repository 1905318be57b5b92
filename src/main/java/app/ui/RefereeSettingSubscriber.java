package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Handles the referee setting fetched by NotifySettingFragment or RefereeLoginRunnable. On a
 * success code it copies the login and employee-column flags into the fragment, saves the login
 * flag to preferences, marks the setting loaded and relabels the referee row. If a tap was waiting
 * during the load, it then opens the same page RefereeLoginRunnable would. Any other return code
 * changes only the waiting-tap flag.
 */
final class RefereeSettingSubscriber extends NetworkErrorSubscriber {
   private NotifySettingFragment fragment;

   RefereeSettingSubscriber(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onNext(Object value) {
      // The base class delivers Object, so the value is cast; a value of another type throws
      // ClassCastException.
      LocationRefereeSetting setting = (LocationRefereeSetting) value;
      // Only the API0001 code counts as success.
      if (ApiReturnCode.API0001.toString().equals(setting.getReturnCode())) {
         NotifySettingFragment current = this.fragment;
         current.isLoginRequired = setting.getIsRequireLogin();
         // commit() stores the flag synchronously, so later reads of the preferences see it at
         // once.
         PrefsFactory.getPrefs(TorlaNixApplication.getInstance()).preferences.edit().putBoolean("newrefereelogin", current.isLoginRequired).commit();
         this.fragment.employeeColumnVisible = setting.getIsEmployeeColumnVisible();
         this.fragment.loaded = true;
         // The new subtitle reaches the screen only after notifyDataSetChanged on the next line.
         this.fragment.items.get(this.fragment.refereeItemIndex).setSubtitle(this.fragment.getString(R.string.setting_referee_label_set));
         this.fragment.adapter.notifyDataSetChanged();
         // Both flags are true only when the row was tapped before the setting loaded, so a fetch
         // started by buildItems with no tap opens no page.
         if (this.fragment.loadingReferee && this.fragment.refreshPending) {
            // The referee item was tapped while loading: open the page now.
            FragmentActivity activity = this.fragment.getActivity();
            if (this.fragment.loaded) {
               if (activity != null && this.fragment.isLoginRequired) {
                  ActivityNavigator.openWorkerPage(this.fragment.getActivity(), this.fragment.employeeColumnVisible);
               } else if (activity != null && !this.fragment.isLoginRequired) {
                  FragmentActivity target = this.fragment.getActivity();
                  boolean showWorker = this.fragment.employeeColumnVisible;
                  Bundle extras = new Bundle();
                  extras.putBoolean("com.torlanix.isshow.worker", showWorker);
                  RedirectBuilder builder = new RedirectBuilder();
                  builder.fragmentClass = ProfileFragment.class;
                  builder.action = "com.torlanix.CONTENT_REDIRECT";
                  builder.enterAnim = R.anim.transition_from_right_enter;
                  builder.exitAnim = R.anim.transition_from_left_exit;
                  builder.extras = extras;
                  builder.start(target);
               }
               this.fragment.refreshPending = false;
            } else {
               this.fragment.loadingReferee = true;
               this.fragment.addSubscription(TorlaNixApiClient.fetchAppRefereeProfile(854)
                     .subscribe(new RefereeSettingSubscriber(this.fragment)));
            }
            // Cleared so a later reply does not open the page a second time.
            this.fragment.loadingReferee = false;
         }
      }
      // Cleared on every reply, success or not, so a failed load leaves no tap waiting for a later
      // fetch.
      this.fragment.refreshPending = false;
   }
}
