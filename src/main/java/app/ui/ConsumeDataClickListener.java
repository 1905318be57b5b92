/*
 * Opens ContentRedirectActivity on click, passing the item's consume records in a Bundle under
 * ConsumeRecordFragment.EXTRA_RECORDS, along with the fixed redirect action and slide animations.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

final class ConsumeDataClickListener implements View.OnClickListener {
    private ConsumeMemberData.ConsumeItem consumeItem;

    ConsumeDataClickListener(ConsumeMemberData.ConsumeItem consumeItem) {
        this.consumeItem = consumeItem;
    }

    public final void onClick(View v)
    {
        Context context = consumeItem.context;
        Bundle extras = new Bundle();
        extras.putParcelableArrayList(ConsumeRecordFragment.EXTRA_RECORDS, consumeItem.list);
		RedirectBuilder redirectBuilder = new RedirectBuilder();
		redirectBuilder.activityClass = ContentRedirectActivity.class;
		redirectBuilder.action = "com.torlanix.CONTENT_REDIRECT";
		redirectBuilder.enterAnim = R.anim.slide_in_right;
		redirectBuilder.exitAnim = R.anim.slide_out_left;
		redirectBuilder.extras = extras;
		// The activity is started from the item's own context, not from the clicked view's.
		redirectBuilder.start(context);
    }
}
