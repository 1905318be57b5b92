package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Settings action that starts the member zone page through IntentBuilder with an empty extras
 * bundle, only while the fragment is attached.
 */
final class ShowMemberPageRunnable implements Runnable {
   private NotifySettingFragment fragment;

   ShowMemberPageRunnable(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      if (this.fragment.getActivity() != null) {
         FragmentActivity activity = this.fragment.getActivity();
         Bundle extras = new Bundle();
         IntentBuilder builder = IntentBuilder.create(MemberZoneFragment.class);
         builder.extras = extras;
         builder.start(activity);
      }
   }
}
