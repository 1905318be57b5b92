/*
 * Posts a ContentDirectToEvent on the default EventBus for every action, ignoring the action,
 * location and force arguments and the owner fragment.
 */
package app.ui;

import com.torlanix.login.models.ContentDirectToEvent;

final class ContentDirectToEventListener implements ActionCallback {
	private LoginFragment2 owner;

	ContentDirectToEventListener(LoginFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onAction(String action, String location, boolean force) {
		EventBus.getDefault().post(new ContentDirectToEvent());
	}

}
