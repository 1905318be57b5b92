package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings action that erases every entry in the preferences file holding saved search results,
 * then shows the done dialog.
 */
final class ClearSearchRunnable implements Runnable {
   private NotifySettingFragment fragment;

   ClearSearchRunnable(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      Context activity = this.fragment.getActivity();
      if (activity != null) {
         // The preferences are opened through the activity, so nothing happens while the fragment
         // is detached.
         SharedPreferences preferences = activity.getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = preferences.edit();
         editor.clear();
         // commit() writes synchronously, so the entries are gone before the dialog appears.
         editor.commit();
         DialogUtils.show(activity, this.fragment.getString(R.string.setting_clear_done));
      }
   }
}
