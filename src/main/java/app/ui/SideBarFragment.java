/*
 * Builds and keeps the side menu as one flat ArrayList of ListItem rows. onCreate fills it with
 * fixed rows plus brand-configured blocks, and onCreateView hands that list to a
 * SideBarMenuAdapter. Later, API subscribers, click listeners and EventBus handlers insert rows,
 * set or clear badges and call notifyDataSetChanged. The package-private fields are the state
 * those helper classes share with this fragment. onResume starts the intro, coupon and
 * activity-list requests only while their done flags are false, and events arrive only between
 * onStart and onStop.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.event.PickECouponSuccessEvent;
import com.torlanix.event.SideBarMemberZoneBadgeEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public class SideBarFragment extends RxBaseFragment {

    /**
     * Shown by SideBarItemClickListener when the row whose target name is "ShareDialog" is
     * clicked.
     */
    ShareDialog           shareDialogHelper;

    RecyclerView          recyclerView;

    /**
     * Its preferences hold the member barcode value and type that showBarcodeDialog reads.
     */
    SettingsHelper        settings;

    BarcodeGenerator      barcodeRenderer;

    /**
     * Finds row positions by title or by e-coupon, notify and header kind. It is built over
     * menuItems in onCreate.
     */
    MenuManager           menuManager;

    /**
     * Rows in display order. Positions matter because categoryIndex and the badge lookups index
     * straight into this list.
     */
    ArrayList<ListItem>   menuItems;

    /**
     * Created in onCreateView, so it exists only once the view does. Every row change here is
     * followed by notifyDataSetChanged on it.
     */
    SideBarMenuAdapter    menuAdapter;

    /**
     * Insertion point for category rows. It is set in addSidebarItems when the Category block is
     * reached and stays 0 if that block is absent. ActivityListSubscriber adds one after inserting
     * its group row.
     */
    int categoryIndex;

    private NotifyMessagePrefs notifyPrefs;

    boolean isActivityLoaded = false;

    /**
     * onResume requests the shop introduction only while this is false.
     */
    boolean isIntroLoaded = false;

    /**
     * onResume requests the coupon list only while this is false.
     */
    boolean isCouponRequestDone = false;

    /**
     * Set by ActivityListSubscriber as soon as any response arrives, after which onResume stops
     * requesting the activity list.
     */
    boolean isActivityListRequestDone = false;

    /**
     * Holds the first-download picked flags that decide whether coupon badges are set or cleared.
     * It is assigned near the end of onCreate, so badge methods need onCreate to have run.
     */
    CouponPreferences userPrefs;

    /**
     * Badge text put on the coupon rows while a first-download coupon can still be picked.
     */
    private final String newBadgeText = "NEW";

    PromotionBadgeHelper badgeHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.notifyPrefs = new NotifyMessagePrefs(this.getActivity());

        this.badgeHelper = new PromotionBadgeHelper();

        this.menuItems = new ArrayList<>();
        this.settings = new SettingsHelper(this.getActivity());
        this.menuManager = new MenuManager(this.menuItems);

        this.shareDialogHelper = new ShareDialog(this.getActivity());
        this.barcodeRenderer = new BarcodeGenerator();

        // The header row comes first and the fixed rows follow in display order. Any later
        // insertion by index shifts every row after it.
        this.menuItems.add(new MenuItemHeader());

            this.menuItems
                    .add(new MenuItemWithFragment(this.getString(R.string.sidebar_fav), R.drawable.selector_sidebar_favorites_icon, MemberCenterFragment.class.getName(),
                            new Bundle()));

            this.menuItems.add(new MenuItemCoupon(this.getString(R.string.sidebar_coupon)));

            this.menuItems
                    .add(new MenuItemECoupon(this.getString(R.string.sidebar_recycler_promotion), R.drawable.selector_sidebar_promotion_icon, ECouponTabFragment.class.getName(),
                            new Bundle()));

            // ActivityListSubscriber inserts its activity group right after this settings row.
            this.menuItems.add(new MenuItemSettings(this.getString(R.string.sidebar_settings), R.drawable.selector_sidebar_zoning_notice_icon, PromotionListFragment.class.getName(),
                    new Bundle()));

            // The goods row opens SalePageListFragment2 in history mode for shop pages in list
            // mode.
            Bundle actBundle = new Bundle();
            actBundle.putBoolean("com.torlanix.extra.historyMode", true);
            actBundle.putSerializable("com.torlanix.extra.categoryType", PageType.Shop);
            actBundle.putSerializable("com.torlanix.extra.listMode", ListMode.l);
            this.menuItems.add(
                    new MenuItemWithFragment(this.getString(R.string.sidebar_goods), R.drawable.selector_sidebar_product_category_icon, SalePageListFragment2.class.getName(), actBundle));

            // The configured blocks land between the goods row and the about-us section.
            this.addSidebarItems();



            this.menuItems.add(new MenuItemSection(this.getString(R.string.sidebar_title_about_us)));
            // "ShareDialog" is not a class name: SideBarItemClickListener matches this string and
            // shows the share dialog instead of opening a page.
            this.menuItems
                    .add(new MenuItemWithFragment(this.getString(R.string.sidebar_coupon_share), R.drawable.selector_sidebar_share_icon, "ShareDialog", new Bundle()));



           // The row targets MemberZoneActivity, and its bundle names the fragment and arguments
           // that activity should host. The click listener starts it with an intent.
           Bundle activityBundle = new Bundle();
            activityBundle.putString("com.torlanix.extra.targetName", MemberZoneFragment.class.getName());
            activityBundle.putBundle("com.torlanix.extra.targetArguments", new Bundle());
            this.menuItems.add(
                    new MenuItemWithFragment(this.getString(R.string.sidebar_member_zone), R.drawable.selector_sidebar_membership_icon, MemberZoneActivity.class.getName(), activityBundle));

            this.menuItems.add(new LineSideBarItem());
                // The mall row is present only when a region key is configured.
                if (ApiHostConfig.hasRegionKey()) {
                    this.menuItems.add(new MenuItemMall());
                }

            this.menuItems
                    .add(new MenuItemWithFragment(this.getString(R.string.sidebar_inbox), R.drawable.selector_network_sidebar_inbox_message_icon, NotifySettingFragment.class.getName(),
                            new Bundle()));

            this.menuItems.add(new MenuItemFooter());

            // Both requests start before the view and adapter exist; their subscribers update the
            // menu afterwards.
            TorlaNixApplication ctx = TorlaNixApplication.getInstance();
            this.userPrefs = new CouponPreferences(ctx);
            addSubscription(TorlaNixApiClient.fetchTraceSalePageList(854).subscribe(new SideBarTraceSubscriber(this)));
            addSubscription(TorlaNixApiClient.fetchShopCategoryList(854).subscribe(new SideBarCategorySubscriber(this)));

    }

    // Adds the category position, info and retail store sections in the configured order.
    private void addSidebarItems() {
        for (String switchItem : BrandConfig.menuOrder) {
            if (switchItem.equals(MenuType.Category.name())) {
                // Category rows are not added here; only their insertion point is remembered, where
                // SideBarCategorySubscriber inserts them.
                this.categoryIndex = this.menuItems.size();
            } else if(switchItem.equals(MenuType.InfoModule.name())) {
                boolean hasInfo = false;
                // The section header is inserted at this remembered position only after the rows
                // are added, so it sits above them and appears only if one was added. Example:
                // with 6 rows, ARTICLE and VIDEO go to 6 and 7, then the header takes 6 and they
                // move to 7 and 8.
                int infoPosition = this.menuItems.size();
                if (ApiHostConfig.hasTokenKey()) {
                    hasInfo = true;
                    this.menuItems.add(new MenuItemInfo(InfoModuleType.ARTICLE));
                }
                if (ApiHostConfig.hasAccountKey()) {
                    hasInfo = true;
                    this.menuItems.add(new MenuItemInfo(InfoModuleType.ALBUM));
                }
                if (ApiHostConfig.hasLocaleKey()) {
                    hasInfo = true;
                    this.menuItems.add(new MenuItemInfo(InfoModuleType.VIDEO));
                }
                if (ApiHostConfig.hasUserNameKey()) {
                    hasInfo = true;
                    Bundle modifyNickNameBundle = new Bundle();
                    modifyNickNameBundle.putBoolean(
                            "bundle.ismodifytitle",
                            true);
                    menuItems.add(new MenuItemWithFragment(this.getString(R.string.sidebar_modifynickname), R.drawable.selector_sidebar_timeline_icon,
                            NotifyTabFragment.class.getName(),
                            modifyNickNameBundle));
                }
                if (hasInfo) {
                    this.menuItems.add(infoPosition,
                            new MenuItemSection(
                                    this.getString(R.string.sidebar_title_member)));
                }
            } else if(switchItem.equals(MenuType.RetailStore.name())) {
                boolean isAdd = false;
                // Same pattern as the info block: the store section header is inserted here
                // afterwards only when isAdd is true.
                int memberPosition = this.menuItems.size();
                if (ApiHostConfig.hasBrandKey()) {
                    isAdd = true;
                    Bundle rewardPointBundle = new Bundle();
                    rewardPointBundle.putInt("rewardpointFragment.tab.key", 0);
                    this.menuItems.add(
                            new MenuItemWithFragment(this.getString(R.string.sidebar_rewardpoint),
                                    R.drawable.selector_sidebar_rewardpoints_icon,
                                    RewardPointFragment.class.getName(), rewardPointBundle));
                }
                if (ApiHostConfig.hasSessionKey()) {
                    isAdd = true;
                    TorlaNixApplication.getInstance();
                    // This literal title is also how updateCouponBadge and the menu-opened handler
                    // find the row through indexOfItem, so the strings must stay equal.
                    String shopEcouponTitle = "門市優惠券";
                    menuItems.add(new MenuItemWithFragment(shopEcouponTitle, R.drawable.selector_network_sidebar_coupon_icon,
                            StoreCouponFragment.class.getName(), new Bundle()));
                    menuItems.add(
                            new MenuItemWithFragment(this.getString(R.string.sidebar_retailstore),
                                    R.drawable.selector_sidebar_store_icon,
                                    LocationListFragment.class.getName(), new Bundle()));
                }
                // A brand key adds both the reward point row above and this login row after the
                // session rows.
                if (ApiHostConfig.hasBrandKey()) {
                    isAdd = true;
                    menuItems.add(new MenuItemWithFragment(this.getString(R.string.sidebar_login), R.drawable.selector_network_sidebar_login_icon,
                            LoginFragment.class.getName(), new Bundle()));
                }
                // The barcode row is added whenever the RetailStore block runs, even with no other
                // store row and so without a section header. Its name "BarcodeDialog" makes the
                // click listener call showBarcodeDialog.
                this.menuItems.add(new MenuItemBarcode(
                        this.getString(R.string.sidebar_member_barcode), R.drawable.btn_sidebar_barcode_icon, "BarcodeDialog", new Bundle()));
                if (isAdd) {
                    this.menuItems.add(memberPosition,
                            new MenuItemSection(
                                    this.getString(R.string.sidebar_title_store)));
                }
            }
        }
    }

    /**
     * Opens a dialog showing the stored member barcode text and has barcodeRenderer draw the
     * barcode into its image. A missing barcode or type reads as an empty string.
     */
    void showBarcodeDialog() {
        Dialog dialog = new Dialog(this.getContext());
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_member_barcode, null);
        ImageView barcodeImage = (ImageView) view.findViewById(R.id.member_barcode_image);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.member_barcode_progress);
        ((TextView) view.findViewById(R.id.member_barcode_text))
                .setText(this.settings.preferences.getString("com.login.member.barcode", ""));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature has to precede setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The holder gives the generator the image view, progress bar and dialog it works with.
        BarcodeDialogHolder holder = new BarcodeDialogHolder(this, barcodeImage, progressBar, dialog);
        this.barcodeRenderer.generate(holder, 300, 80,
                this.settings.preferences.getString("com.login.member.barcode", ""),
                this.settings.preferences.getString("com.login.member.barcodetype", ""), 1);
    }

    /**
     * Called by the click listener when no referee store is saved; RefereeInfoSubscriber handles
     * the profile response.
     */
    void loadRefereeInfo() {
        addSubscription(TorlaNixApiClient.fetchAppRefereeProfile(854).subscribe(new RefereeInfoSubscriber(this)));
    }

    /**
     * Sets the "NEW" badge on the store coupon row only if the first-download coupon is not yet
     * picked and one is found in the list. That coupon must also be enabled, have count_limit
     * above both usage_limit and 0, and be pickable per PhpCouponHelper. For example, count_limit
     * 10 with usage_limit 10 gives no badge.
     */
    void updateCouponBadge(ArrayList list) {
        boolean hasNewCoupon;
        if (!this.userPrefs.preferences.getBoolean("com.coupon.is.firstdownload.picked", false)) {
            PhpCouponItem item = new PhpCouponHelper().findFirstDownloadCoupon(list);
            if (item != null && item.coupon.isEnabled && item.coupon.count_limit > item.coupon.usage_limit
                    && item.coupon.count_limit > 0) {
                hasNewCoupon = PhpCouponHelper.isPickable(item);
            } else {
                hasNewCoupon = false;
            }
        } else {
            hasNewCoupon = false;
        }
        if (hasNewCoupon) {
            TorlaNixApplication.getInstance();
            int couponBadgeIndex = this.menuManager.indexOfItem("門市優惠券");
            if (couponBadgeIndex >= 0) {
                this.menuItems.get(couponBadgeIndex).setBadge(this.newBadgeText);
            }
            // The menu is refreshed even when no row has that title.
            this.menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the same rule to the e-coupon row. The first entry whose lowercased TypeDef equals
     * "firstdownload" is taken, so "FirstDownload" matches. It needs a positive CouponTotalCount
     * and must be pickable at the TimeManager time.
     */
    void updateECouponBadge(ShopIntroduction introduction) {
        boolean hasNewECoupon;
        if (!this.userPrefs.preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false)) {
            ArrayList<ECouponDetail> eCouponList = introduction.ShopIntroduceEntity_2.ECouponList;
            ECouponDetail firstDownloadCoupon = null;
            if (eCouponList != null) {
                new ECouponFinder();
                for (ECouponDetail detail : eCouponList) {
                    if (detail.TypeDef.toLowerCase().equals("firstdownload")) {
                        firstDownloadCoupon = detail;
                        break;
                    }
                }
            }
            if (firstDownloadCoupon != null && firstDownloadCoupon.CouponTotalCount > 0) {
                // TimeManager.instance is created on first use.
                if (TimeManager.instance == null) {
                    TimeManager.instance = new TimeManager();
                }
                hasNewECoupon = ECouponStatus.Checker.isPickable(TimeManager.instance.getTime(), firstDownloadCoupon);
            } else {
                hasNewECoupon = false;
            }
        } else {
            hasNewECoupon = false;
        }
        int ecouponBadgeIndex;
        // The row index is looked up only when a badge is due, and the refresh happens only if
        // that row exists.
        if (hasNewECoupon && (ecouponBadgeIndex = this.menuManager.indexOfECouponItem()) >= 0) {
            this.menuItems.get(ecouponBadgeIndex).setBadge(this.newBadgeText);
            this.menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * commit writes the flag synchronously before returning.
     */
    void setNewRefereeLogin(boolean isLogin) {
        PrefsFactory.getPrefs(TorlaNixApplication.getInstance()).preferences.edit().putBoolean("newrefereelogin", isLogin).commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new adapter is made for each view but gets the same menuItems built in onCreate, so
        // rows and badges survive view recreation.
        this.menuAdapter = new SideBarMenuAdapter();

        View view = inflater.inflate(R.layout.fragment_sidebar, container, false);

        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_sidebar_menu);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.recyclerView.setBackgroundColor(Color.parseColor("#fafafa"));
        this.recyclerView.setAdapter(this.menuAdapter);

        this.menuAdapter.setMenuItems(this.menuItems);
        this.menuAdapter.notifyDataSetChanged();
        this.menuAdapter.setOnHeaderClickListener(new HeaderClickListener(this));
        this.menuAdapter.setOnItemClickListener(new SideBarItemClickListener(this))
                .setOnItemLongClickListener(new ItemLongClickListener(this));

        return view;
    }

    /**
     * Clears the whole back stack first, so the chosen page replaces any stacked pages. It then
     * instantiates the class by name with the bundle and shows it in base_menu_content with slide
     * animations.
     */
    final void openFragment(String name, Bundle bundle) {
        this.getActivity().getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment f = Fragment.instantiate(this.getActivity(), name, bundle);
        DialogUtils.removeDialog(f);
        ConfirmDialogBuilder.create().setFragment(f).setContainerId(R.id.base_menu_content).setEnterAnim(R.anim.slide_right_in)
                .setExitAnim(R.anim.slide_right_out).setPopEnterAnim(R.anim.slide_left_in).setPopExitAnim(R.anim.slide_left_out).show(this.getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsHelper.trackScreen(this.getString(R.string.ga_sidebar_screen));

        // Registration lasts only until onStop, so the onEventMainThread handlers run only while
        // the fragment is started.
        EventBus.getDefault().register(this, true, 0);
    }

    @Override
    public void onResume() {
        super.onResume();



        // Each request is gated by its flag, so coming back to the fragment skips requests whose
        // done flag is already set.
        if (!this.isIntroLoaded) {
            addSubscription(TorlaNixApiClient.fetchShopIntroduction(854)
                    .flatMap(new ShopIntroductionFunc(this))
                    .subscribe(new ShopIntroductionSubscriber(this)));
        }
        if (!isCouponRequestDone) {
            addSubscription(TorlaNixApiClient.fetchCouponList(854).subscribe(new SideBarCouponSubscriber(this)));
        }

        if (!isActivityListRequestDone) {
            addSubscription(TorlaNixApiClient.fetchActivityList(854).subscribe(new ActivityListSubscriber(this)));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SideBarMemberZoneBadgeEvent event) {
        // Only redraws the menu; no row is changed here.
        this.menuAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(String s) {
        // Sent when the menu opens. It clears first-download badges once the coupon has been
        // picked, refreshes the traced list, and shows the "N" badge on the notify row only while
        // the notify-message flag is set.
        if (s.equals("onSlidingMenuOpened")) {
            if (this.userPrefs.preferences.getBoolean(
                    "com.ecoupon.is.firstdownload.picked", false)) {
                // Once the e-coupon is picked, the badge set by updateECouponBadge is cleared. The
                // redraw runs whenever the row exists.
                int ecouponBadgeIndex = this.menuManager.indexOfECouponItem();
                if (ecouponBadgeIndex >= 0) {
                    if (this.menuItems.get(ecouponBadgeIndex).getBadge() != null) {
                        this.menuItems.get(ecouponBadgeIndex).setBadge(null);
                    }
                    this.menuAdapter.notifyDataSetChanged();
                }
            }
            if (this.userPrefs.preferences.getBoolean(
                    "com.coupon.is.firstdownload.picked", false)) {
                TorlaNixApplication.getInstance();
                int couponBadgeIndex = this.menuManager.indexOfItem("門市優惠券");
                if (couponBadgeIndex >= 0) {
                    this.menuItems.get(couponBadgeIndex).setBadge(null);
                }
                this.menuAdapter.notifyDataSetChanged();
            }

            // The traced list is fetched again on every menu open.
            addSubscription(TorlaNixApiClient.fetchTraceSalePageList(854)
                    .subscribe(new SideBarTraceSubscriber(this)));
            int notifyIndex = this.menuManager.indexOfNotifyItem();
            if (notifyIndex >= 0) {
                if (this.notifyPrefs.hasNewNotifyMessage()) {
                    this.menuItems.get(notifyIndex).setBadge("N");
                } else {
                    this.menuItems.get(notifyIndex).setBadge(null);
                }
                this.menuAdapter.notifyDataSetChanged();
            }
            int headerIndex = this.menuManager.indexOfHeaderItem();
            if (headerIndex >= 0) {
                this.menuAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Only redraws the menu.
        if (s.equals("onOnlineCRMCodeAvailable")) {
            this.menuAdapter.notifyDataSetChanged();
            return;
        }
        // Fetches the traced list again after a trace item was added or removed.
        if (s.equals("onTraceItemAddOrRemoveSuccess")) {
            addSubscription(TorlaNixApiClient.fetchTraceSalePageList(854)
                    .subscribe(new SideBarTraceSubscriber(this)));
        }
    }

    /**
     * Closes the side bar when the host implements SideBarHost. Then, through openFragment (which
     * clears the back stack), it opens ECouponTabFragment with ecoupontabFragment.tab.key set to
     * 1.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(PickECouponSuccessEvent event) {
        if (this.getActivity() instanceof SideBarHost) {
            SideBarHost sideBarHost = (SideBarHost) this.getActivity();
            sideBarHost.closeSideBar();
        }

        int tabIndex = 1;

        Bundle bundle = new Bundle();
        bundle.putInt("ecoupontabFragment.tab.key", tabIndex);
            this.openFragment(ECouponTabFragment.class.getName(), bundle);
    }


}
