package app.ui;

import android.net.http.HttpResponseCache;
import android.support.v4.app.FragmentActivity;

/**
 * Settings action that empties the image loader's cache and the installed HTTP response cache,
 * then tells the user it is done.
 */
final class ClearCacheRunnable implements Runnable {
   private NotifySettingFragment fragment;

   ClearCacheRunnable(NotifySettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      FragmentActivity activity = this.fragment.getActivity();
      ImageLoader.get(activity).cache.clearCache();
      try {
         // getInstalled() returns null when no HttpResponseCache is installed; any exception here
         // is only logged, so the done dialog still appears.
         HttpResponseCache.getInstalled().delete();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
      // The dialog is shown only while the fragment is attached.
      if (activity != null) {
         DialogUtils.show(this.fragment.hostActivity, this.fragment.getString(R.string.setting_clear_done));
      }
   }
}
