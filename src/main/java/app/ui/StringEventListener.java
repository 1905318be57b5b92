/*
 * Posts each selected string as a StringEvent on the default EventBus.
 */
package app.ui;

final class StringEventListener implements StringSelectListener {
	private FbFragment owner;

	StringEventListener(FbFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSelected(String str) {
		EventBus.getDefault().post(new StringEvent(str));
	}

}
