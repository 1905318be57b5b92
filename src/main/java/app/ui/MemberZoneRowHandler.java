/*
 * Dispatches a tapped member-zone row by its tier kind. The gift and present kinds share one hint
 * dialog. The other handled kinds each start a screen through IntentBuilder, RedirectBuilder or
 * ActivityNavigator, reading fragment.memberWrapper where the target needs loaded data.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import app.ui.MemberTierHolder.TierKind;

/**
 * Opens what a member zone row stands for. Present rows tell in a dialog how the present is
 * received; the closing rows open the member's orders, coupons, favourites and settings.
 */
final class MemberZoneRowHandler implements ItemEventCallback {
    private MemberZoneFragment fragment;

    MemberZoneRowHandler(MemberZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemEvent(Object item, int position) {
        MemberTierHolder holder = (MemberTierHolder) item;
        switch (holder.tierCode) {
            case TierKind.OPEN_CARD_GIFT:
            case TierKind.OPEN_CARD_GIFT_NEW:
            case TierKind.BIRTHDAY_GIFT:
            case TierKind.PRESENT:
                // Four kinds fall through to this one dialog, so the open-card and birthday gift
                // rows show the same hint as the general present row.
                new AlertDialog.Builder(fragment.getActivity())
                        .setTitle(R.string.user_member_present)
                        .setMessage(R.string.g1_member_present_hint)
                        .setPositiveButton(R.string.ok, new DialogDismissListener(this))
                        .show();
                break;
            case TierKind.STORE_POINTS:
                IntentBuilder.create(RewardPointFragment.class).start(fragment.getActivity());
                break;
            case TierKind.MEMBER_PROFILE:
                IntentBuilder.create(MemberZoneSettingFragment.class).start(fragment.getActivity());
                break;
            case TierKind.TIER_INFO:
                // Reads crmShopMemberCard.Data from the fragment's wrapper with no null checks, so
                // the card data must already be loaded when this row is tapped.
                ActivityNavigator.openMemberCard(fragment.getActivity(), holder.crmTier,
                        fragment.memberWrapper.crmShopMemberCard.Data);
                break;
            case TierKind.MEMBER_ORDER:
                // Opens the order page at the URL from the loaded third-party trade order. Like
                // the tier row, it assumes that data is present.
                ActivityNavigator.openWebPage(fragment.getActivity(), fragment.memberWrapper.thirdPartyTradeOrder.Data.Url);
                break;
            case TierKind.COUPON:
                // The member's own coupons, as the side menu's coupon row opens them.
                Bundle coupons = new Bundle();
                coupons.putString(PhpCouponListFragment.ARG_TYPE, "com.torlanix.coupon.myList");
                RedirectBuilder.create(PhpCouponListFragment.class).extras(coupons).start(fragment.getActivity());
                break;
            case TierKind.FAVORITE:
                RedirectBuilder.create(MemberCenterFragment.class).start(fragment.getActivity());
                break;
            case TierKind.SETTINGS:
                RedirectBuilder.create(NotifySettingFragment.class).start(fragment.getActivity());
                break;
            // Kinds with no case here, such as HISTORY, FAQ and CHANGE_PASSWORD, do nothing when
            // tapped.
            default:
                break;
        }
    }
}
