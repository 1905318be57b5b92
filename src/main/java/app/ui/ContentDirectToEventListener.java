package app.ui;

import com.torlanix.login.models.ContentDirectToEvent;

final class ContentDirectToEventListener implements ActionCallback {
	private LoginHost owner;

	ContentDirectToEventListener(LoginHost owner) {
		this.owner = owner;
	}

	@Override
	public final void onAction(String action, String location, boolean force) {
		// Posts a new ContentDirectToEvent to the default bus on every action.
		EventBus.getDefault().post(new ContentDirectToEvent());
	}

}
