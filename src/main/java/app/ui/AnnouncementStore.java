/*
 * Persists a single Announcement as JSON in the default shared preferences under one key and reads
 * it back through the same shared Gson instance. Saving uses commit(), so the write reaches disk
 * before the method returns. Reading returns a new empty Announcement when nothing has been saved
 * yet.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.data.model.appmain.Announcement;

public final class AnnouncementStore {

	public SharedPreferences prefs;
	public static String announcementKey = "com.announcementsharepreferences.actions";

	public AnnouncementStore(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public final void saveAnnouncement(Announcement res) {
		SharedPreferences.Editor editor = prefs.edit();
		String announcementJson = ApiUrlProvider.gson.toJson(res);
		editor.putString(announcementKey, announcementJson);
		editor.commit();
	}

	public final Announcement getAnnouncement() {
		if (prefs.contains(announcementKey)) {
			String announcementJson = prefs.getString(announcementKey, "");
			return ApiUrlProvider.gson.fromJson(announcementJson, Announcement.class);
		}
		return new Announcement();
	}
}
