/*
 * Gathers the app's screen launches. Each static method packs its arguments into a Bundle under
 * the string keys the target screen reads, then hands that Bundle to IntentBuilder,
 * RedirectBuilder or TaskIntentBuilder. The open* methods start the builder at once, while the
 * build* methods return it unstarted so the caller chooses when and from which Context to launch.
 * The member, worker and cart screens first check whether the "com.torlanix.cookie.auth"
 * preference holds a value and, if it does not, launch through a redirect task instead. An
 * instance carries a token and acts as a LoginService by passing calls on to TorlaNixApiClient.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.searchview.SearchViewNavContentsActivity;

import java.util.ArrayList;

import ranking.RankingPeriod;
import rx.Observable;

public class ActivityNavigator implements LoginService {

    /**
     * Set only by the one-argument constructor and sent by loginWithToken as the first argument of
     * the register call, so it stays null when the no-argument constructor is used.
     */
    public String token;

    public ActivityNavigator() {
    }

    /**
     * Opens the layout template screen with a slide-left transition; the template data travels as
     * a parcelable extra under the "com.torlanix.extra.layoutTemplateData" key.
     */
    public static void openLayoutTemplate(FragmentActivity context, int shopId, LayoutTemplateData layoutTemplateData) {
        Bundle args = new Bundle();
        args.putInt("com.torlanix.extra.shopId", 854);
        args.putParcelable("com.torlanix.extra.layoutTemplateData", layoutTemplateData);

        // The builder's fields are plain assignments that start() reads, so every field must be
        // set before start is called.
        IntentBuilder launcher = new IntentBuilder();
        launcher.enterAnim = R.anim.fragment_slide_left_enter;
        launcher.exitAnim = R.anim.fragment_slide_left_exit;
        launcher.activityClass = LayoutTemplateFragment.class;
        launcher.extras = args;
        launcher.action = "com.torlanix.LAYOUT_TEMPLATE_TARGET";
        launcher.start(context);
    }

    /**
     * The caller chooses the intent action instead of a fixed string, and the sale page data is
     * the only extra.
     */
    public static void openSalePage(Context context, String action, SalePageData salePageData) {
        Bundle extras = new Bundle();
        extras.putParcelable("com.torlanix.product.extra.salePageData", salePageData);

        IntentBuilder launcher = new IntentBuilder();
        launcher.enterAnim = R.anim.fragment_slide_left_enter;
        launcher.exitAnim = R.anim.fragment_slide_left_exit;
        launcher.enterAnim = 0;
        launcher.exitAnim = 0;
        launcher.activityClass = SalePageActivity.class;
        launcher.extras = extras;
        launcher.action = action;
        launcher.start(context);
    }

    public static void openMemberPage(FragmentActivity fragmentActivity) {
        // A non-null auth preference counts as logged in. In that case the member zone opens
        // directly with an empty Bundle. Otherwise newRedirectTask resolves it by class name with
        // null extras, and isSticky must stay false because a true flag would be written into that
        // null bundle.
        if (SessionManager.getInstance(fragmentActivity).prefManager.preferences
                .getString("com.torlanix.cookie.auth", null) != null) {
            Bundle bundle = new Bundle();
            IntentBuilder intentBuilder = IntentBuilder.create(MemberZoneFragment.class);
            intentBuilder.extras = bundle;
            intentBuilder.start(fragmentActivity);
        } else {
            newRedirectTask(MemberZoneFragment.class.getName(), null, false).start(fragmentActivity);
        }
    }

    public static void openWorkerPage(FragmentActivity fragmentActivity, boolean allWorker) {
        String className = ProfileFragment.class.getName();
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.torlanix.isshow.worker", allWorker);

        // Both branches carry the same bundle with the worker flag. Logged-in users go straight
        // through RedirectBuilder, and all others go through a task resolved from the class name.
        if (SessionManager.getInstance(fragmentActivity).prefManager.preferences
                .getString("com.torlanix.cookie.auth", null) != null) {
            RedirectBuilder redirectBuilder = RedirectBuilder.create(ProfileFragment.class);
            redirectBuilder.extras = bundle;
            redirectBuilder.start(fragmentActivity);
        } else {
            newRedirectTask(className, bundle, false).start(fragmentActivity);
        }
    }

    public static Launchable buildFacebookPage(FBData fbData, boolean hasLink) {
        Bundle bundle = new Bundle();
        if (hasLink) {
            bundle.putString("com.torlanix.extra.url", fbData.getLink());
        } else {
            bundle.putString("com.torlanix.extra.url", "http://www.facebook.com/" + fbData.getId());
        }

        IntentBuilder intentBuilder = IntentBuilder.create(FbFragment.class);
        intentBuilder.extras = bundle;
        return intentBuilder;
    }

    /**
     * Same extras as buildCategoryList, but the category type is always PageType.Shop and the
     * order is always SortOrder.DEFAULT.
     */
    public static RedirectBuilder buildCategoryListByMode(int categoryId, ListMode target) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.extra.categoryId", categoryId);
        bundle.putSerializable("com.torlanix.extra.categoryType", PageType.Shop);
        bundle.putSerializable("com.torlanix.extra.listMode", target);
        bundle.putSerializable("com.torlanix.extra.orderBy", SortOrder.DEFAULT);

        RedirectBuilder builder = RedirectBuilder.create(SalePageListFragment.class);
        builder.extras = bundle;
        return builder;
    }

    /**
     * All four arguments go into the bundle unchanged, and the enum values are stored with
     * putSerializable.
     */
    public static RedirectBuilder buildCategoryList(int categoryId, PageType categoryType,
                                                    ListMode target, SortOrder orderBy) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.extra.categoryId", categoryId);
        bundle.putSerializable("com.torlanix.extra.categoryType", categoryType);
        bundle.putSerializable("com.torlanix.extra.listMode", target);
        bundle.putSerializable("com.torlanix.extra.orderBy", orderBy);

        RedirectBuilder builder = RedirectBuilder.create(SalePageListFragment.class);
        builder.extras = bundle;
        return builder;
    }

    public static RedirectBuilder buildSearchResult(String searchWord, int type,
                                                    PageType categoryType, ListMode target,
                                                    SortOrder orderBy, int shopId) {
        Bundle bundle = new Bundle();
        // For every search, historyMode is fixed at false and categoryId at -1, stored beside the
        // caller's word, category type, list mode and order.
        bundle.putBoolean("com.torlanix.extra.historyMode", false);
        bundle.putString("com.torlanix.extra.searchWord", searchWord);
        bundle.putInt("com.torlanix.extra.categoryId", -1);
        bundle.putSerializable("com.torlanix.extra.categoryType", categoryType);
        bundle.putSerializable("com.torlanix.extra.listMode", target);
        bundle.putSerializable("com.torlanix.extra.orderBy", orderBy);
        bundle.putInt("com.torlanix.extra.shopId", 854);

        RedirectBuilder builder = RedirectBuilder.create(OrderByView.class);
        builder.extras = bundle;
        return builder;
    }

    /**
     * The coupon id, the issuccess flag and shopTaking each go under their own com.torlanix.coupon
     * key for the coupon detail screen.
     */
    public static RedirectBuilder buildCouponPage(int couponId, boolean issuccess, boolean shopTaking) {
        Bundle contentbundle = new Bundle();
        contentbundle.putInt("com.torlanix.coupon.couponId", couponId);
        contentbundle.putBoolean("com.torlanix.coupon.issuccess.finish", issuccess);
        contentbundle.putBoolean("com.torlanix.coupon.shopTaking", shopTaking);

        RedirectBuilder redirectBuilder = RedirectBuilder.create(CouponDetailFragment.class);
        redirectBuilder.extras = contentbundle;
        return redirectBuilder;
    }

    /**
     * 導向關聯頁面 例如導向MemberFragment
     */
    public static TaskIntentBuilder newRedirectTask(String activityName, Bundle bundle, boolean isSticky) {
        Class<?> activityClass = null;
        try {
            // If Class.forName fails, the stack trace is printed and targetClass stays null, but
            // the builder is still returned.
            activityClass = Class.forName(activityName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // bundle must be non-null when isSticky is true, because the flag is written into it. With
        // isSticky false it may be null.
        if (isSticky) {
            bundle.putBoolean("bundle.extra.poststicky", isSticky);
        }
        TaskIntentBuilder builder = TaskIntentBuilder.create();
        builder.targetClass = activityClass;
        builder.extras = bundle;
        return builder;
    }

    public static RedirectBuilder buildRankingPage(String rankingName) {
        Bundle rankingBundle = new Bundle();
        // Only the title varies: the period is always RankingPeriod.weekly as a string and the
        // rank count is always 20.
        rankingBundle.putString("com.torlanix.ranking.extra.period", RankingPeriod.weekly.toString());
        rankingBundle.putInt("com.torlanix.ranking.extra.shopId", 854);
        rankingBundle.putInt("com.torlanix.ranking.extra.rankCount", 20);
        rankingBundle.putString("com.torlanix.ranking.extra.title", rankingName);
        RedirectBuilder builder = RedirectBuilder.create(RankingFragment.class);
        builder.extras = rankingBundle;
        return builder;
    }

    public static RedirectBuilder buildInfoModulePage(InfoModuleType type, String actionTitle) {
        Bundle infoModuleBundle = new Bundle();
        infoModuleBundle.putSerializable("infomoduleType", type);
        infoModuleBundle.putString("actionBarTitle", actionTitle);
        // The target class is taken from ModuleListFragment.getTargetClass() each time the method
        // is called, not from a class literal.
        RedirectBuilder builder = RedirectBuilder.create(ModuleListFragment.getTargetClass());
        builder.extras = infoModuleBundle;
        return builder;
    }

    public static RedirectBuilder buildInfoModuleDetail(String infoModuleType, int infoModuleId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.infomodule.detail.title", title);
        // The type is stored lower-cased, so "Video" becomes "video", while ListPresenter.create
        // receives the original casing.
        bundle.putString("infomoduleType", infoModuleType.toLowerCase());
        bundle.putInt("infomoduleDetailId", infoModuleId);

        // An instance is built only so that its runtime class can serve as the redirect target.
        RedirectBuilder builder = RedirectBuilder.create(
                ListPresenter.create(infoModuleType, infoModuleId, title).getClass());
        builder.extras = bundle;
        return builder;
    }

    /**
     * startCalendarIntent is used as the Intent action. endTime must be the decimal text of a
     * long, or Long.parseLong throws NumberFormatException. The same value is used for both begin
     * and end time.
     */
    public static void addCalendarEvent(ProductDetailFragment productDetailFragment,
                                        String startCalendarIntent, SalePage salePage, String endTime) {
        // The sale page's share link is placed in the event description beside the shop name and
        // title.
        String activityLink = ShareFactory.buildRefUrl(DialogUtils.SALE_PAGE_TYPE,
                salePage.data.Id);

        // The title passes through PriceFormatter.truncate with a limit of 15 and "…" before it is
        // formatted into the string resource.
        String calendarTitle = productDetailFragment.getString(
                R.string.sale_page_short_event_toast_title,
                PriceFormatter.truncate(salePage.data.Title, 15, "…"));

        String calendarTips = productDetailFragment.getString(
                R.string.sale_page_short_event_toast_description,
                salePage.data.ShopName,
                salePage.data.Title, activityLink);

        Intent shortActivityIntent = new Intent(startCalendarIntent);
        // The vnd.android.cursor.item/event MIME type lets calendar apps take the insert intent.
        shortActivityIntent.setType("vnd.android.cursor.item/event");
        shortActivityIntent.putExtra(Events.TITLE, calendarTitle);
        shortActivityIntent.putExtra(Events.DESCRIPTION, calendarTips);
        shortActivityIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, Long.parseLong(endTime));
        shortActivityIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, Long.parseLong(endTime));
        // The event is marked private, and its time is shown as busy.
        shortActivityIntent.putExtra(Events.ACCESS_LEVEL, Events.ACCESS_PRIVATE);
        shortActivityIntent.putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);
        productDetailFragment.startActivity(shortActivityIntent);
    }

    public static void openWebPage(Context context, String url) {
        Bundle bundle = new Bundle();
        // The URL travels under the same extra key that buildFacebookPage uses.
        bundle.putString("com.torlanix.extra.url", url);
        IntentBuilder builder = IntentBuilder.create(WebViewActivity.class);
        builder.extras = bundle;
        builder.start(context);
    }

    /**
     * 導向關聯頁面 例如導向MemberFragment
     */
    private static void startRedirectActivity(Context context, Bundle bundle, Class<?> cls) {
        // Unlike newRedirectTask, this takes a Class directly and adds FLAG_ACTIVITY_SINGLE_TOP,
        // so an instance already on top is reused rather than stacked again.
        TaskIntentBuilder builder = TaskIntentBuilder.create();
        builder.targetClass = cls;
        builder.extras = bundle;
        builder.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP;
        builder.start(context);
    }

    public static RedirectBuilder buildRewardPointGiftList(int myPoints, ArrayList list,
                                                           String title, int activityId) {
        Bundle rewardPointGiftBundle = new Bundle();
        rewardPointGiftBundle.putInt("reward.point.gift.list.mypoint", myPoints);
        // The list is a raw ArrayList, and its elements must be Parcelable for the bundle to be
        // written.
        rewardPointGiftBundle.putParcelableArrayList("reward.point.gift.list.data", list);
        rewardPointGiftBundle.putString("reward.point.gift.list.title", title);
        rewardPointGiftBundle.putInt("reward.point.activity.id", activityId);

        RedirectBuilder builder = RedirectBuilder.create(RewardPointGiftFragment.class);
        builder.extras = rewardPointGiftBundle;
        return builder;
    }

    public static RedirectBuilder buildRewardLocation(String title, String url, String barcode,
                                                      String barcodeType, int activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("reward.location.activity.name", title);
        bundle.putString("reward.location.activity.imgurl", url);
        bundle.putString("reward.location.barcode", barcode);
        bundle.putString("reward.location.barcode.type", barcodeType);
        bundle.putInt("reward.location.activity.id", activityId);

        RedirectBuilder builder = RedirectBuilder.create(RewardLocationFragment.class);
        builder.extras = bundle;
        return builder;
    }

    public static void openO2OShopList(
        FragmentActivity fragmentActivity, ArrayList nearbyShopData,
        String o2oTextString, Location myLocation) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.torlanix.o2oshop.shopList", nearbyShopData);
        bundle.putString("shopType", o2oTextString);
        // When the location is null the key is left out entirely, so the shop list must handle its
        // absence.
        if (myLocation != null) {
            bundle.putParcelable("com.torlanix.o2oshop.MyLocation", myLocation);
        }

        RedirectBuilder builder = RedirectBuilder.create(O2oShopListFragment.class);
        builder.extras = bundle;
        builder.start(fragmentActivity);
    }

    public static void openCartPage(Context context) {
        // Logged in, the cart opens directly with slide animations and no extras. Otherwise
        // MessageHelper.addDefaultExtras fills a bundle that goes through startRedirectActivity.
        if (SessionManager.getInstance(context).prefManager.preferences
                .getString("com.torlanix.cookie.auth", null) != null) {
            IntentBuilder launcher = new IntentBuilder();
            launcher.enterAnim = R.anim.fragment_slide_left_enter;
            launcher.exitAnim = R.anim.fragment_slide_left_exit;
            launcher.activityClass = ShoppingCartFragment.class;
            launcher.start(context);
        } else {
            final Bundle bundle = new Bundle();
            MessageHelper.addDefaultExtras(bundle);
            startRedirectActivity(context, bundle, ShoppingCartFragment.class);
        }
    }

    /**
     * Returned unstarted, so the caller starts it from its own Context.
     */
    public static IntentBuilder buildPromotionActivity(int promotionId, boolean isInShoppingCart) {
        Bundle promotionBundle = new Bundle();
        promotionBundle.putBoolean("promoteactivity.isshoppingcart", isInShoppingCart);
        promotionBundle.putInt("promoteactivity.promotionid", promotionId);
        IntentBuilder launcher = new IntentBuilder();
        launcher.enterAnim = R.anim.fragment_slide_left_enter;
        launcher.exitAnim = R.anim.fragment_slide_left_exit;
        launcher.activityClass = PromotionActivity.class;
        launcher.extras = promotionBundle;
        return launcher;
    }

    public static void openSearchView(Context context, String keyword) {

        Bundle searchBundle = new Bundle();
        searchBundle.putString("com.torlanix.searchview.SEARCH_KEYWORD", keyword);
        IntentBuilder launcher = new IntentBuilder();
        launcher.enterAnim = R.anim.fragment_slide_left_enter;
        launcher.exitAnim = R.anim.fragment_slide_left_exit;
        launcher.activityClass = SearchViewNavContentsActivity.class;
        launcher.extras = searchBundle;
        launcher.start(context);
    }

    public static void openMemberCard(Context context, CrmMemberTier memberTier,
                                      CrmShopMemberCardData memberCard) {
        Bundle bundle = new Bundle();
        // The keys are the model class names, and the member card screen reads both parcelables
        // back from them.
        bundle.putParcelable("CrmMemberTier", memberTier);
        bundle.putParcelable("CrmShopMemberCardData", memberCard);

        RedirectBuilder builder = RedirectBuilder.create(MemberTierData.class);
        builder.extras = bundle;
        builder.start(context);
    }

    public static void openDescription(FragmentActivity fragmentActivity, String descText, String descType) {
        Bundle descBundle = new Bundle();
        descBundle.putString("DescText", descText);
        descBundle.putString("DescType", descType);

        RedirectBuilder descBuilder = RedirectBuilder.create(DescFragment.class);
        descBuilder.extras = descBundle;
        descBuilder.start(fragmentActivity);
    }

    public ActivityNavigator(String token) {
        this.token = token;
    }

    /**
     * Sends the stored token first and the argument token second to createFacebookMemberRegister,
     * with shop id 854.
     */
    @Override
    public Observable<LoginReturnCode> loginWithToken(String token,
        int type) {

        return TorlaNixApiClient.createFacebookMemberRegister(this.token, token, 854);
    }

    @Override
    public Observable<LoginReturnCode> login(String email, int shopId) {
        // Passes straight through to the registration status call, and here the shop id comes from
        // the caller.
        return TorlaNixApiClient.fetchFacebookMemberRegisterStatus(email, shopId);
    }
}
