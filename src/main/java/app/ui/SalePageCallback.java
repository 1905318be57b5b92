/*
 * Implements the animated button panel callback for a ListPresenter. Hide and show toggle the
 * presenter's loading view. A loaded sale page opens SalePageActivity with a product detail bundle
 * and slide animations, then sends an analytics event. An error only sends an analytics event.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

final class SalePageCallback implements AnimatedButtonPanel.Callback {

    private ListPresenter fragment;

    SalePageCallback(ListPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onHide() {
        fragment.loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onShow() {
        fragment.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSalePageLoaded(SalePageResult data) {
        Context ctx = fragment.getContext();
        // The bundle carries the sale page id as an int, together with -1, PageType.Shop and null.
        Bundle bundle = ProductDetailFragment.newInstance(data.salePage.getSalePageId().intValue(), -1, PageType.Shop, null);
        IntentBuilder l = new IntentBuilder();
        // The enter and exit animation resources make the new screen slide in from the right.
        l.enterAnim = R.anim.transition_from_right_enter;
        l.exitAnim = R.anim.transition_from_left_exit;
        l.activityClass = SalePageActivity.class;
        l.extras = bundle;
        l.start(ctx);

        String title = fragment.getString(R.string.common_message_tip_line1);
        String message = fragment.getString(R.string.animated_panel_message_success);
        String okButton = fragment.getString(R.string.common_message_ok);
        // The success and error events use the same title and message and differ only in the third
        // argument, the ok or confirm label.
        AnalyticsHelper.trackEvent(title, message, okButton);
    }

    @Override
    public final void onError() {
        String title = fragment.getString(R.string.common_message_tip_line1);
        String message = fragment.getString(R.string.animated_panel_message_success);
        String okButton = fragment.getString(R.string.common_message_confirm);
        AnalyticsHelper.trackEvent(title, message, okButton);
    }
}
