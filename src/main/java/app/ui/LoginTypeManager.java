/*
 * Stores and queries the current login type in the owner activity's settings preferences. Each
 * setter writes the type's code under one shared key with apply(), which updates the in-memory
 * value at once and writes to disk in the background. The query methods compare the code returned
 * by settingsManager.getLoginType() with each type's code, and getLoginTypeName returns that
 * type's enum name.
 */
package app.ui;

public final class LoginTypeManager implements LoginTypeHolder {

	private MemberActivity owner;
	LoginTypeManager(MemberActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void setTorlanixLogin() {
		owner.settingsManager.prefs.edit().putInt("com.torlanix.login.loginType", LoginType.Torlanix.code).apply();
	}

	@Override
	public final void setFacebookLogin() {
		owner.settingsManager.prefs.edit().putInt("com.torlanix.login.loginType", LoginType.Facebook.code).apply();
	}

	@Override
	public final void setThirdPartyLogin() {
		owner.settingsManager.prefs.edit().putInt("com.torlanix.login.loginType", LoginType.ThirdParty.code).apply();
	}

	@Override
	public final void setNoneLogin() {
		owner.settingsManager.prefs.edit().putInt("com.torlanix.login.loginType", LoginType.None.code).apply();
	}

	@Override
	public final String getLoginTypeName() {
		return owner.settingsManager.getLoginType().name();
	}

	@Override
	public final boolean isFacebookLogin() {
		return owner.settingsManager.getLoginType().code == LoginType.Facebook.code;
	}

	@Override
	public final boolean isThirdPartyLogin() {
		return owner.settingsManager.getLoginType().code == LoginType.ThirdParty.code;
	}

	@Override
	public final boolean isTorlanixLogin() {
		return owner.settingsManager.getLoginType().code == LoginType.Torlanix.code;
	}

}
