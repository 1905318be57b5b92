/*
 * Maps a notify message's TargetType and CustomField1 to a page that can be started. The resolver
 * returned by create calls page and wraps the result in a target that starts the page. The checks
 * in page run in order and the first match wins. For example, "Category" with no id fails its own
 * check and goes on to the tab lookup at the end.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.data.model.salepage.SalePageData;

/**
 * Resolves notify messages and links by TargetType, matched ignoring case as
 * NotifyMessageViewHolder matches types, to the page that opens it; CustomField1 is the target's
 * id where it has one (a type without an id opens its list). ShopHome and app name the home screen
 * the handler already runs in, so they open nothing; nor does an unknown type.
 */
final class NotifyResolverFactory {
    private NotifyResolverFactory() {
    }

    /**
     * When the message is null, has a null TargetType, or page returns null for it, the resolver
     * returns null and nothing is opened.
     */
    static NotifyTargetResolver create(FragmentActivity activity) {
        return new NotifyTargetResolver() {
            @Override
            public NotifyTarget resolve(NotifyMessage message) {
                final Launchable page = message == null || message.TargetType == null ? null
                        : page(message.TargetType, message.CustomField1);
                if (page == null) {
                    return null;
                }
                return new NotifyTarget() {
                    @Override
                    public boolean needsWindowFocus() {
                        return false;
                    }

                    @Override
                    public void open(FragmentActivity activity) {
                        page.start(activity);
                    }
                };
            }
        };
    }

    static Launchable page(String type, final String field) {
        // Only 1 to 9 digits count as an id, so the value always fits in an int: "007" gives 7,
        // while "-5", "" or "1234567890" give no id.
        Integer id = field != null && field.matches("\\d{1,9}") ? Integer.valueOf(field) : null;
        // A sale page with no id does not match here and goes on to the later checks.
        if (is(type, DialogUtils.SALE_PAGE_TYPE) && id != null) {
            final SalePageData salePage = new SalePageData();
            salePage.Id = id;
            return context -> ActivityNavigator.openSalePage(context, null, salePage);
        }
        if (is(type, TargetType.Coupon, NotifyType.CouponDetail)) {
            return id != null ? ActivityNavigator.buildCouponPage(id, false, false)
                    : RedirectBuilder.create(StoreCouponFragment.class);
        }
        if (is(type, TargetType.ECoupon, NotifyType.EcouponList, TargetType.MyECoupon)) {
            // The e-coupon page's tab 1 holds the member's own e-coupons.
            Bundle bundle = new Bundle();
            bundle.putInt("ecoupontabFragment.tab.key", is(type, TargetType.MyECoupon) ? 1 : 0);
            return RedirectBuilder.create(ECouponTabFragment.class).extras(bundle);
        }
        // Only the lower-case name "activity" is compared here, and only an item with an id
        // matches; the match ignores case like every other check.
        if (is(type, "activity") && id != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("activityId", id);
            return IntentBuilder.create(ActivityListFragment.class).extras(bundle);
        }
        // Each module is compared by its toString; with an id the module's detail page opens, and
        // without one its list page opens.
        for (InfoModuleType module : InfoModuleType.values()) {
            if (is(type, module)) {
                String title = module.getTitle();
                return id != null ? ActivityNavigator.buildInfoModuleDetail(module.name(), id, title)
                        : ActivityNavigator.buildInfoModulePage(module, title);
            }
        }
        if (is(type, TargetType.Category) && id != null) {
            return ActivityNavigator.buildCategoryList(id, PageType.Shop, ListMode.l, SortOrder.DEFAULT);
        }
        if (is(type, TargetType.Promotion)) {
            return id != null ? ActivityNavigator.buildPromotionActivity(id, false)
                    : RedirectBuilder.create(PromotionListFragment.class);
        }
        if (is(type, TargetType.Ranking)) {
            // The raw field is passed on even when it is null or not a number.
            return ActivityNavigator.buildRankingPage(field);
        }
        if (is(type, TargetType.LocationList)) {
            return RedirectBuilder.create(LocationListFragment.class);
        }
        // Needs a field, because the page is built from the text of CustomField1.
        if (is(type, TargetType.FanPage) && field != null) {
            return ActivityNavigator.buildFacebookPage(new FBData(field), false);
        }
        if (is(type, NotifyType.LocationRewardPoint)) {
            Bundle bundle = new Bundle();
            bundle.putInt("rewardpointFragment.tab.key", 0);
            return RedirectBuilder.create(RewardPointFragment.class).extras(bundle);
        }
        if (is(type, NotifyType.TraceListPriceReduction)) {
            return RedirectBuilder.create(MemberCenterFragment.class);
        }
        // Messages with no page of their own open on their tab of the shop-info page.
        MessageType tab = EnumHelper.parseEnum(type, MessageType.values());
        if (is(type, NotifyType.AllAct, NotifyType.ShopAct)) {
            tab = MessageType.ActivityMessage;
        } else if (is(type, NotifyType.Invoice, NotifyType.InvoiceV2, NotifyType.TradesOrderDetail,
                NotifyType.TradesOrderDetailV2, NotifyType.TradesOrderList, NotifyType.StoreCloseCancel,
                NotifyType.CustomerService)) {
            tab = MessageType.NormalMessage;
        }
        if (tab == null) {
            // A type that no check matched and that has no tab gives null, and the resolver then
            // returns no target.
            return null;
        }
        Bundle bundle = new Bundle();
        // The tab is passed by its constant name, for example "ActivityMessage".
        bundle.putString("com.torlanix.notifytab.tab", tab.name());
        return RedirectBuilder.create(NotifyTabFragment.class).extras(bundle);
    }

    /**
     * Compares each name's toString ignoring case, so enum constants and plain strings can be
     * given together. The type must not be null; resolve checks this before it calls page.
     */
    private static boolean is(String type, Object... names) {
        for (Object name : names) {
            if (type.equalsIgnoreCase(name.toString())) {
                return true;
            }
        }
        return false;
    }
}
