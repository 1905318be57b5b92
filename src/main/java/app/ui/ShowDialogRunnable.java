package app.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Settings action that shows the licences screen: a cancelable dialog from DialogBuilder, placed
 * in the dialog fragment container with LicensesFragment as its listener.
 */
final class ShowDialogRunnable implements Runnable {
   private NotifySettingFragment fragment;

   ShowDialogRunnable(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      // Uses the fragment's hostActivity field rather than getActivity(), and does nothing while
      // it is null.
      AppCompatActivity activity = this.fragment.hostActivity;
      if (activity != null) {
         DialogBuilder builder = DialogBuilder.create();
         builder.resId = R.id.dialog_fragment_container;
         builder.listener = new LicensesFragment();
         builder.cancelable = true;
         builder.build().show(activity);
      }
   }
}
