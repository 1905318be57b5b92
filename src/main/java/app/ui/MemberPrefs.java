/*
 * Reads and writes member data and arbitrary string values in one private preferences file of the
 * application. Each method first reopens the preferences if the field has become null, and writes
 * go through an editor with apply(). Missing keys give defaults rather than null: -1 for the card
 * id and an empty string for strings.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class MemberPrefs {

	/**
	 * Opened when the object is constructed, through the application instance, so that instance
	 * must exist before a MemberPrefs is created.
	 */
	public SharedPreferences prefs = TorlaNixApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
	static final String MEMBER_CODE = "com.login.member.member.code";

	public final void setCardId(long memberCardId) {
		if (prefs == null) {
			prefs = TorlaNixApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("com.login.member.member.cardid", memberCardId);
		editor.apply();
	}

	public final Long getCardId() {
		// Boxed Long with -1 meaning no card. A stored -1 and a missing key look the same to
		// callers.
		Long memberCardId = -1L;
		if (prefs == null) {
			prefs = TorlaNixApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
		}
		if (prefs.contains("com.login.member.member.cardid")) {
			memberCardId = prefs.getLong("com.login.member.member.cardid", -1);
		}
		return memberCardId;
	}

	public final String getMemberCode() {
		if (prefs == null) {
			prefs = TorlaNixApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
		}
		// Gives an empty string when no member code has been stored.
		if (prefs.contains(MEMBER_CODE)) {
			return prefs.getString(MEMBER_CODE, "");
		}
		return "";
	}

	/**
	 * Overwrites any earlier value for the key. Keys share this file with the card id and member
	 * code, so reusing their names replaces those values.
	 */
	public void putPreference(String key, String value) {
		if (prefs == null) {
			prefs = TorlaNixApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.apply();
	}

	public boolean hasPreference(String key) {
		if (prefs == null) {
			prefs = TorlaNixApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
		}
		return prefs.contains(key);
	}

	public String getPreference(String key) {
		if (prefs == null) {
			prefs = TorlaNixApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
		}
		String value = "";
		// A missing key and a stored empty string both come back as an empty string.
		if (prefs.contains(key)) {
			value = prefs.getString(key, "");
		}
		return value;
	}
}
