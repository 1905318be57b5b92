/*
 * When the view is clicked, posts an event carrying the link of the attachment at a fixed position
 * in the pager adapter's list.
 */
package app.ui;

import android.view.View;

final class FBAttachmentClickListener implements View.OnClickListener {
	private FBAttachmentPagerAdapter adapter;
	private int position;

	FBAttachmentClickListener(FBAttachmentPagerAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		EventBus.getDefault().post(new FBLinkEvent(this.adapter.attachments.get(this.position).link));
	}
}
