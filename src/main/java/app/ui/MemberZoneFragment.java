/*
 * Shows the member zone as a list: a member card, trade info and navigation rows, all built from
 * one MemberWrapper of member, CRM, card and present data. Each resume shows the progress bar and
 * either loads through the base class's network path or, when offline with cached data, rebuilds
 * the wrapper from cached JSON and binds it directly. bindMemberData turns the wrapper into
 * adapter rows, keeps it for the QR menu action, and stores member data in settings for
 * non-expired members. onCreate may open the settings screen instead, depending on the stored
 * member type and the configured keys.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.ui.MemberTierHolder.TierKind;

import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.ThirdPartyTradeOrderRoot;
import com.torlanix.data.model.memberzone.VipMemberData;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.memberzone.v2.MemberWrapper;

import java.util.ArrayList;

public class MemberZoneFragment extends MemberZoneBaseFragment {
    /**
     * Maps each row class to a holder and layout; the rows are replaced wholesale on every bind.
     */
    private MultiTypeAdapter<Object> adapter;
    /**
     * Last bound data; null until the first bind, which the QR action checks before reading
     * benefits.
     */
    MemberWrapper memberWrapper;
    /**
     * Created in onCreate; holds the member type read there and the member data written after
     * binding.
     */
    private SettingsHelper prefs;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;

    /**
     * Moves a header view by a third of the list's vertical scroll offset, so it lags behind the
     * content. Example: an offset of 300 pixels translates the header by 100.
     */
    public static final class ScrollParallaxListener extends RecyclerView.OnScrollListener {
        /**
         * Stays null until assigned from outside; while null, scrolling only logs a trace.
         */
        View headerView;

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // This is the total scrolled distance, not this event's dy, so the header position
            // stays tied to the list position.
            int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
            DialogUtils.logTrace();
            if (this.headerView != null) {
                // setTranslationY exists only from API 11, so older devices leave the header in
                // place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    this.headerView.setTranslationY(computeVerticalScrollOffset / 3.0F);
                    DialogUtils.logTrace();
                }
            } else {
                DialogUtils.logTrace();
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    /** Trades are fetched only for a bound member, whose status type is set. */
    static boolean isBoundMember(MemberZoneFragment fragment, VipMemberData data) {
        // Each link is checked in turn, so a missing level gives false instead of an exception.
        return data != null && data.getVipMember() != null && data.getVipMember().getStatusTypeDef() != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Must exist before the type checks below read the stored member type.
        this.prefs = new SettingsHelper(getContext());
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A redirect is considered only on a fresh creation with a network; a restored fragment or
        // an offline start never redirects.
        if ((activeNetworkInfo == null ? false : activeNetworkInfo.isConnectedOrConnecting()) && savedInstanceState == null) {
            // The method returns without a redirect only when all three tests pass. So settings
            // open when a store key exists and the stored type is empty or Normal, or when a
            // device key exists and the type is not LocationVip. Example: a store key with type ""
            // fails this first test, so settings open.
            if (!ApiHostConfig.hasStoreKey() || !this.prefs.preferences.getString("com.login.member.typedef", "").isEmpty()) {
                if (!ApiHostConfig.hasStoreKey() || !this.prefs.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberType.Normal.value)) {
                    if (!ApiHostConfig.hasDeviceKey() || this.prefs.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberType.LocationVip.value)) {
                        return;
                    }
                }
            }
            FragmentActivity activity = getActivity();
            RedirectBuilder redirectBuilder = new RedirectBuilder();
            redirectBuilder.fragmentClass = MemberZoneSettingFragment.class;
            redirectBuilder.action = "com.torlanix.CONTENT_REDIRECT";
            redirectBuilder.enterAnim = R.anim.slide_in_left;
            redirectBuilder.exitAnim = R.anim.slide_out_left;
            redirectBuilder.start(activity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen name is set before the view event is sent, so the event carries it.
        AnalyticsHelper.setScreenName(getString(R.string.loading));
        AnalyticsHelper.sendScreenView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout params are not resolved against
        // a container.
        View view = inflater.inflate(R.layout.fragment_member, null, false);
        this.progressBar = (ProgressBar) view.findViewById(R.id.v2_item_layout_loading);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_member_info);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new MultiTypeAdapter<>();
        // The card row gets no listener; the trade and navigation rows get handlers built with
        // this fragment.
        this.adapter.register(MemberCardData.class, MemberCardViewHolder.class, R.layout.v2_member_user_info, null);
        this.adapter.register(VipMemberState.class, MemberTradesViewHolder.class, R.layout.v2_item_member, new MemberItemEventListener(this));
        this.adapter.register(MemberTierHolder.class, MemberNavViewHolder.class, R.layout.v2_member_user_nav, new MemberZoneRowHandler(this));
        // The same instance is stored on the adapter and registered with the list, so both share
        // its headerView.
        ScrollParallaxListener parallaxScroll = new ScrollParallaxListener();
        this.adapter.scrollListener = parallaxScroll;
        this.recyclerView.addOnScrollListener(parallaxScroll);
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Welcome text when a device or store key is configured, otherwise the membership-expired
        // text.
        String showMessage = ApiHostConfig.hasDeviceKey() || ApiHostConfig.hasStoreKey() ? getActivity().getString(R.string.vip_welcome) : getActivity().getString(R.string.push_message_membership_expired);
        // The snackbar is shown only while attached; rootView is inherited from the base fragment.
        if (isAdded()) {
            MessageHelper.showSnackbar(showMessage, this.rootView);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menuHelper.configure(false, false);
        inflater.inflate(R.menu.menu_member_zone, menu);
        // The QR item is made visible only here, under the same key test used for the welcome text
        // and the VIP info row.
        if (ApiHostConfig.hasDeviceKey() || ApiHostConfig.hasStoreKey()) {
            menu.findItem(R.id.action_qr_code).setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_qr_code:
                // Every link down to the benefits Data string must be non-null, otherwise the tap
                // is ignored; memberWrapper stays null until the first bind.
                if (!(this.memberWrapper == null || this.memberWrapper.vipMemberDataRoot == null
                        || this.memberWrapper.vipMemberBenefits == null || this.memberWrapper.vipMemberBenefits.Data == null)) {
                    FragmentActivity activity = getActivity();
                    // The benefits string is passed as the HTML to render, under the same extra
                    // key that HtmlLinkClickListener uses.
                    String html = this.memberWrapper.vipMemberBenefits.Data;
                    Bundle bundle = new Bundle();
                    bundle.putString("com.torlanix.extra.html", html);
                    IntentBuilder of = IntentBuilder.of(HtmlViewFragment.class);
                    of.extras = bundle;
                    of.start(activity);
                }
                break;
            case R.id.action_clear_membership:
                // Only the OK button runs ClearMemberDataListener; Cancel is given no listener.
                ConfirmDialog.Builder dialogBuilder = new ConfirmDialog.Builder(getActivity());
                dialogBuilder.title = dialogBuilder.context.getString(R.string.member_open_card_title);
                dialogBuilder.message = dialogBuilder.context.getString(R.string.member_confirm_clear_data);
                ClearMemberDataListener clearListener = new ClearMemberDataListener(this);
                dialogBuilder.positiveText = dialogBuilder.context.getString(R.string.ok);
                dialogBuilder.positiveListener = clearListener;
                dialogBuilder.negativeText = dialogBuilder.context.getString(R.string.cancel);
                dialogBuilder.negativeListener = null;
                dialogBuilder.cancelable = false;
                dialogBuilder.show();
                break;
            default:
                break;
        }
        // Returns true for every item, including ids this switch does not handle, so the event is
        // reported as consumed.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bar is shown on each resume and hidden at the end of
        // bindMemberData.
        this.progressBar.setVisibility(View.VISIBLE);
        // A new wrapper is made on each resume, so values from an earlier load do not carry into
        // this one.
        this.pendingWrapper = new MemberWrapper();
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean connection = activeNetworkInfo == null ? false : activeNetworkInfo.isConnectedOrConnecting();

        // The network is used whenever connected, and also offline when the cache is empty; only
        // offline with cached data takes the path below.
        if (connection || !this.cache.hasData()) {
            super.loadFromNetwork();
            return;
        }
        MemberWrapper wrapper = this.pendingWrapper;
        String mTmp;
        DataSaver dataSaver = this.cache;
        // Each part is stored as a JSON string under its own key; a missing key leaves that field
        // null rather than failing.
        mTmp = dataSaver.getString("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdataroot");
        wrapper.vipMemberDataRoot = mTmp != null ? ApiUrlProvider.gson.fromJson(mTmp, VipMemberDataRoot.class) : null;

        dataSaver = this.cache;
        mTmp = dataSaver.getString("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberbenefitsmedel");
        wrapper.vipMemberBenefits = mTmp != null ? ApiUrlProvider.gson.fromJson(mTmp, VipMemberBenefitsModel.class) : null;

        // The CRM result comes from a dedicated cache getter instead of a JSON key.
        wrapper.crmResult = this.cache.getCrmResult();
        dataSaver = this.cache;
        mTmp = dataSaver.getString("com.torlanix.memberzone.v2.memberzonedatasaver.thirdpartytradeorderroot");
        wrapper.thirdPartyTradeOrder = mTmp != null ? ApiUrlProvider.gson.fromJson(mTmp, ThirdPartyTradeOrderRoot.class) : null;

        dataSaver = this.cache;
        mTmp = dataSaver.getString("com.torlanix.memberzone.v2.memberzonedatasaver.nonvipopencardpresentstatus");
        wrapper.nonVipOpenCardPresent = mTmp != null ? ApiUrlProvider.gson.fromJson(mTmp, PresentStatus.class) : null;

        dataSaver = this.cache;
        mTmp = dataSaver.getString("com.torlanix.memberzone.v2.memberzonedatasaver.opencardpresentstatus");
        wrapper.openCardPresent = mTmp != null ? ApiUrlProvider.gson.fromJson(mTmp, PresentStatus.class) : null;

        dataSaver = this.cache;
        mTmp = dataSaver.getString("com.torlanix.memberzone.v2.memberzonedatasaver.birthdaypresentstatus");
        wrapper.birthdayPresent = mTmp != null ? ApiUrlProvider.gson.fromJson(mTmp, PresentStatus.class) : null;

        dataSaver = this.cache;
        mTmp = dataSaver.getString("com.torlanix.memberzone.v2.memberzonedatasaver.crmshopmembercard");
        wrapper.crmShopMemberCard = mTmp != null ? ApiUrlProvider.gson.fromJson(mTmp, CrmShopMemberCard.class) : null;

        // Binding reads vipMemberDataRoot, crmResult and crmShopMemberCard without null checks, so
        // those cached entries must be present on this path.
        bindMemberData(this.pendingWrapper);
    }

    @Override
    public final void bindMemberData(MemberWrapper wrapper) {
        ArrayList<Object> arrayList = new ArrayList<>();
        this.memberWrapper = wrapper;
        // The card row comes first; its data comes from the member datum, the CRM tier and the CRM
        // shop card.
        MemberCardData memberCardData = new MemberCardData();
        memberCardData.vipMemberInfo = this.memberWrapper.vipMemberDataRoot.getDatum().getVipMemberInfo();
        memberCardData.vipShopMemberCard = this.memberWrapper.vipMemberDataRoot.getDatum().getVipShopMemberCard();
        memberCardData.crmMemberTier = this.memberWrapper.crmResult.Data;
        memberCardData.crmShopMemberCardData = this.memberWrapper.crmShopMemberCard.Data;
        PresentStatus presentStatus;
        // An API0003 CRM return code marks the card inactive; otherwise the stored CRM-enabled
        // flag decides, false by default.
        if (ApiReturnCode.API0003.toString().equals(this.memberWrapper.crmResult.ReturnCode)) {
            memberCardData.isCardActive = false;
        } else {
            memberCardData.isCardActive = TorlaNixApplication.getInstance().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", 0).getBoolean("com.torlanix.shopapp.iscrmenabled", false);
        }
        arrayList.add(memberCardData);
        // The trades row is always second, carrying both the trade info and the full datum.
        VipMemberState vipMemberState = new VipMemberState();
        vipMemberState.tradesInfo = this.memberWrapper.vipMemberDataRoot.getDatum().getTradesInfo();
        vipMemberState.vipMemberData = this.memberWrapper.vipMemberDataRoot.getDatum();
        arrayList.add(vipMemberState);
        // An expired status selects the non-VIP open-card present, any other status the open-card
        // present. Either adds a row only when its message is exactly "Success" and its present
        // button is enabled.
        if (ExpiryChecker.isExpired(this.memberWrapper.vipMemberDataRoot.getDatum().getVipMember().getStatusTypeDef())) {
            presentStatus = this.memberWrapper.nonVipOpenCardPresent;
            if (presentStatus != null && presentStatus.Message.equals("Success") && presentStatus.Data.EnablePresentBtn) {
                MemberTierHolder memberTierHolder = new MemberTierHolder(TierKind.VIP_PRESENT);
                // Among the present rows, only this one carries the member data.
                memberTierHolder.vipMemberData = this.memberWrapper.vipMemberDataRoot;
                arrayList.add(memberTierHolder);
            }
        } else {
            presentStatus = this.memberWrapper.openCardPresent;
            if (presentStatus != null && presentStatus.Message.equals("Success") && presentStatus.Data.EnablePresentBtn) {
                arrayList.add(new MemberTierHolder(TierKind.OPEN_CARD_PRESENT));
            }
        }
        // The birthday present row does not depend on expiry and uses the same Success-and-enabled
        // test.
        presentStatus = this.memberWrapper.birthdayPresent;
        if (presentStatus != null && presentStatus.Message.equals("Success") && presentStatus.Data.EnablePresentBtn) {
            arrayList.add(new MemberTierHolder(TierKind.BIRTHDAY_PRESENT));
        }
        if (ApiHostConfig.hasBrandKey()) {
            arrayList.add(new MemberTierHolder(TierKind.BRAND));
        }
        if (ApiHostConfig.hasDeviceKey() || ApiHostConfig.hasStoreKey()) {
            MemberTierHolder memberTierHolder = new MemberTierHolder(TierKind.VIP_INFO);
            memberTierHolder.vipMemberData = this.memberWrapper.vipMemberDataRoot;
            arrayList.add(memberTierHolder);
        }
        // Uses the same two conditions that set isCardActive above, so this row appears exactly
        // when the card is active.
        if (TorlaNixApplication.getInstance().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", 0).getBoolean("com.torlanix.shopapp.iscrmenabled", false) && !ApiReturnCode.API0003.toString().equals(this.memberWrapper.crmResult.ReturnCode)) {
            MemberTierHolder memberTierHolder = new MemberTierHolder(TierKind.CRM_CARD);
            memberTierHolder.crmTier = this.memberWrapper.crmResult.Data;
            arrayList.add(memberTierHolder);
        }
        // Four navigation rows always close the list. With no presents, keys or CRM, the list
        // holds six rows: card, trades and these four.
        arrayList.add(new MemberTierHolder(TierKind.MEMBER_ORDER));
        arrayList.add(new MemberTierHolder(TierKind.COUPON));
        arrayList.add(new MemberTierHolder(TierKind.FAVORITE));
        arrayList.add(new MemberTierHolder(TierKind.SETTINGS));
        // Items are replaced and the whole list is redrawn, so each bind shows only this wrapper's
        // rows.
        this.adapter.setItems(arrayList);
        this.adapter.notifyDataSetChanged();
        // Member data is saved only with a device or store key and a non-expired status; info and
        // gender are saved only when the status type is set.
        if (ApiHostConfig.hasDeviceKey() || ApiHostConfig.hasStoreKey()) {
            VipMemberDataRoot memberModel = this.memberWrapper.vipMemberDataRoot;
            if (!ExpiryChecker.isExpired(memberModel.getDatum().getVipMember().getStatusTypeDef())) {
                this.prefs.saveMemberData(memberModel);
                // Gender goes under its own key; apply writes it without blocking this thread.
                if (memberModel.getDatum().getVipMember().getStatusTypeDef() != null) {
                    this.prefs.saveMemberInfo(memberModel);
                    SettingsHelper settingsHelper = this.prefs;
                    long gender = memberModel.getDatum().getVipMemberInfo().getGender();
                    SharedPreferences.Editor edit = settingsHelper.preferences.edit();
                    edit.putLong("com.login.member.gender", gender);
                    edit.apply();
                }
            }
        }
        // The bar is hidden only once the rows are set.
        this.progressBar.setVisibility(View.GONE);
    }
}
