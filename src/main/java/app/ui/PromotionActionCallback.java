/*
 * Promotion list callbacks that open the promotion screen for the promotion's id, with the same
 * false flag on both paths. Each also logs an analytics event under the app name as category.
 * Cancel and confirm differ only in the event label string, so the navigation is identical
 * whichever choice the user made.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

final class PromotionActionCallback implements PromotionListAdapter.PromotionCallback {
    private PromotionListFragment fragment;

    PromotionActionCallback(PromotionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancelled(PromotionInfo promotion) {
        FragmentActivity activity = fragment.getActivity();
        ActivityNavigator.buildPromotionActivity(promotion.getPromotionId(), false).start(activity);
        AnalyticsHelper.trackEvent(fragment.getString(R.string.app_name), fragment.getString(R.string.promotion_cancel_deny));
    }

    @Override
    public final void onConfirmed(PromotionInfo promotion) {
        FragmentActivity activity = fragment.getActivity();
        ActivityNavigator.buildPromotionActivity(promotion.getPromotionId(), false).start(activity);
        AnalyticsHelper.trackEvent(fragment.getString(R.string.app_name), fragment.getString(R.string.promotion_cancel_agree));
    }
}
