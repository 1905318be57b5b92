/*
 * Settings screen that lists notification toggles, account rows and maintenance actions in a
 * RecyclerView. buildItems fills the items list in onCreateView, reading flags from preferences,
 * and most rows carry a Runnable from this package as their action. onResume fetches the push
 * profile through NotifyProfileSubscriber, and the toggle runnables call setProfileSwitch, which
 * does nothing until profileReturnCode is set. The referee row, present only when a region key
 * exists, is completed asynchronously by RefereeSettingSubscriber, which reads and writes the
 * loaded, loadingReferee, refreshPending and refereeItemIndex fields.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * 設定頁頁面。
 */
public class NotifySettingFragment extends RxBaseFragment {

    /**
     * Push profile from the server; while null, setProfileSwitch skips both the local change and
     * the upload.
     */
    NotifyProfileReturnCode profileReturnCode;

    /**
     * Set by MenuLongClickListener and checked in onOptionsItemSelected; nothing in this class
     * clears it, so after one long press a plain tap also opens the dialog.
     */
    boolean longPressEnabled;

    /**
     * Created in onCreateView; RefereeSettingSubscriber calls notifyDataSetChanged on it after
     * relabelling a row.
     */
    NotifyListAdapter adapter;

    /**
     * The same list instance the adapter holds, so a changed item shows once the adapter is
     * notified.
     */
    ArrayList<SettingListItem> items;

    /**
     * Copied from the referee setting by RefereeSettingSubscriber; on a referee tap, true opens
     * the worker page and false the profile page.
     */
    boolean isLoginRequired;

    /**
     * Whether the new-referee json has been loaded.
     */
    boolean loaded;
    /**
     * Whether the loading to open worker page is still in progress.
     */
    boolean loadingReferee;
    /**
     * Whether you clicked the referee button.
     * You will set it to true in the moment you click and set it to false after
     * the referee page has been opened or the referee json has been handled.
     */
    boolean refreshPending;

    /**
     * The referee row's position: it is set to items.size() right before that row is added. With
     * no referee row it stays 0, the header, whose subtitle no one shows.
     */
    int refereeItemIndex;
    /**
     * Copied from the referee setting and passed to whichever referee page opens.
     */
    boolean employeeColumnVisible;

    public NotifySettingFragment() {
        loaded = false;
        loadingReferee = false;
        refreshPending = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layoutView = inflater.inflate(R.layout.fragment_notify_setting, container, false);
        RecyclerView recyclerView;

        // Setup recyclerview
        recyclerView = (RecyclerView) layoutView.findViewById(R.id.notify_setting_recyclerview);
        // The adapter is given the list built next; buildItems replaces items with a new list, so
        // another call needs a new assignment to adapter.items.
        adapter = new NotifyListAdapter();

        PrefsFactory.PrefsHelper pref = PrefsFactory.getPrefs(TorlaNixApplication.getInstance());
        // Runs on every view creation and may also start a referee fetch.
        buildItems(pref);
        adapter.items = items;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return layoutView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stops here if the fragment is already detached, before the hint is shown.
        if (!isAdded()) {
            return;
        }
        String hintString = hostActivity.getString(R.string.setting_hint);
        MessageHelper.showMessage(hintString, hostActivity);

    }

    @Override
    public void onStart() {
        super.onStart();

        // The screen name is set first because sendScreenView reports it.
        AnalyticsHelper.setScreenName(getString(R.string.app_process_loading));
        AnalyticsHelper.sendScreenView();
    }

    @Override
    public void onResume() {
        super.onResume();

        MemberPrefs memberPrefs = new MemberPrefs();
        // The stored member guid selects whose push profile is fetched; the subscription goes
        // through addSubscription like the others here.
        String guid = memberPrefs.getPreference("com.torlanix.app.guid");
        addSubscription(TorlaNixApiClient.fetchAppPushProfileData(guid)
                .subscribe(new NotifyProfileSubscriber(this)));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuHelper.configure(false, false);

        inflater.inflate(R.menu.notify_setting, menu);

        // A long press on the menu view enables the developer login dialog.
        final MenuItem item = menu.findItem(R.id.ic_menu_fake);
        // Without the item in the inflated menu there is nothing to attach the long press to.
        if (null == item) {

            return;
        }
        final View menuActionView = item.getActionView();

        // The long-press listener sits on the action view's text child.
        final View imgTextView = menuActionView.findViewById(R.id.text);
        imgTextView.setOnLongClickListener(new MenuLongClickListener(this, item));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.ic_menu_fake:
                // Without a prior long press the tap is consumed and nothing is shown.
                if (longPressEnabled) {
                    new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.dev_confirm_login))
                            .setPositiveButton(getString(R.string.button_confirm), new PositiveClickListener(this))
                            .setNegativeButton(getString(R.string.button_cancel), new NegativeClickListener(this)).show();
                }

                // True marks the item handled whether or not the dialog appeared.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private static int counter = 0;
    private static final byte[] encodedKey = {111, -17, -88, -36, -3, 4, 5, -6, 3};

    /**
     * Rebuilds items from scratch in display order: notification header and toggles, a separator,
     * the account header and rows, then actions. Each toggle row takes its checked state from a
     * preference that its action flips. Counting rows: with both config keys present the list has
     * 16, with neither it has 14.
     */
    void buildItems(PrefsFactory.PrefsHelper pref) {
        items = new ArrayList<>();

        // Header: 通知設定
        items.add(new SettingHeaderItem(getString(R.string.setting_notification_header)));

        //// 服務回覆
        items.add(new SettingToggleItem(R.drawable.ic_service_reply, getString(R.string.setting_notify_service_reply), getString(R.string.setting_notify_service_reply_msg), PrefsFactory.PrefsHelper.getBoolean("pref_serv_reply", pref.preferences), new ServiceReplyRunnable(this)));

        //// 促銷活動
        items.add(new SettingToggleItem(R.drawable.ic_promotion, getString(R.string.setting_notify_promotion), getString(R.string.setting_notify_promotion_msg), PrefsFactory.PrefsHelper.getBoolean("pref_promotion", pref.preferences), new PromotionRunnable(this)));

        //// 降價
        items.add(new SettingToggleItem(R.drawable.ic_price_drop, getString(R.string.setting_notify_price_drop), getString(R.string.setting_notify_price_drop_msg), PrefsFactory.PrefsHelper.getBoolean("pref_price_drop", pref.preferences), new PriceDropRunnable(this)));

        //// 訂單狀況
        items.add(new SettingToggleItem(R.drawable.ic_trades_order, getString(R.string.setting_notify_trades_order), getString(R.string.setting_notify_trades_order_msg), PrefsFactory.PrefsHelper.getBoolean("pref_trades_order", pref.preferences), new TradesOrderRunnable(this)));

        //// 優惠券
        if (ApiHostConfig.hasEmailKey()) {
            // Present only when ApiHostConfig.hasEmailKey() is true, so later rows move up by one when
            // it is absent.
            items.add(new SettingToggleItem(R.drawable.ic_ecoupon, getString(R.string.setting_notify_ecoupon), getString(R.string.setting_notify_ecoupon_msg), PrefsFactory.PrefsHelper.getBoolean("pref_ecoupon", pref.preferences), new EcouponRunnable(this)));
        }

        // Separator
        items.add(new EmptySettingItem());
        // The account section starts after the separator row.
        items.add(new SettingHeaderItem(getString(R.string.setting_account_header)));

        // The device id row shows the string decodeKey returns and has no tap action.
        items.add(new SettingItem(R.drawable.ic_device_id, getString(R.string.setting_device_id), decodeKey((short) 0, (byte) 0, 0).intern(), null));

        // Email
        items.add(new SettingItem(R.drawable.ic_email, getString(R.string.setting_email), getString(R.string.setting_login), new OpenLoginRunnable(this)));

        // The referee row exists only when a region key is configured.
        if (ApiHostConfig.hasRegionKey()) {
            // 分區經理login setting
            String storeName = pref.preferences.getString("newrefereeStore", null);
            String personName = pref.preferences.getString("newrefereeName", null);
            // No stored store name means the referee is not set up: the row starts with a login
            // label and a fetch of the referee setting begins, whose reply relabels this row.
            if (storeName == null) {
                addSubscription(TorlaNixApiClient.fetchAppRefereeProfile(854)
                        .subscribe(new RefereeSettingSubscriber(this)));
                // Set right before the add, so the referee row sits at refereeItemIndex.
                refereeItemIndex = items.size();
                items.add(new SettingItem(R.drawable.ic_referee, getString(R.string.setting_referee), getString(R.string.setting_referee_label_login), new RefereeLoginRunnable(this)));
            } else {
                // With a stored store the subtitle is formatted from the store and person names
                // and the row has no action; for example a "%s / %s" format with "S1" and "P1"
                // gives "S1 / P1".
                items.add(new SettingItem(R.drawable.ic_referee, getString(R.string.setting_referee), String.format(getString(R.string.setting_referee_login), storeName, personName), null));
            }
        }

        // 會員中心
        items.add(new SettingActionItem(R.drawable.ic_account, getString(R.string.setting_member_center), new ShowMemberPageRunnable(this)));

        // 內容頁
        items.add(new SettingActionItem(R.drawable.ic_about, getString(R.string.setting_about_title), new OpenContentRunnable(this)));

        // Actions
        items.add(new SettingActionItem(R.drawable.ic_clear_cache, getString(R.string.setting_cache), new ClearCacheRunnable(this)));
        // A second action row with the same icon as the cache row.
        items.add(new SettingActionItem(R.drawable.ic_clear_cache, getString(R.string.setting_search), new ClearSearchRunnable(this)));
        items.add(new SettingActionItem(R.drawable.ic_licence, getString(R.string.setting_licenses), new ShowDialogRunnable(this)));
    }

    /**
     * Sets switchValue on every profile entry whose type equals the enum constant's name, then
     * uploads the whole profile; for example NotifyType.TraceList matches entries of type
     * "TraceList".
     */
    final void setProfileSwitch(NotifyType notifyType, boolean value) {
        // Before the profile arrives, a toggle changes only the local preference.
        if (profileReturnCode == null) {

            return;
        }
        for (NotifyProfile profile : profileReturnCode.Data.APPPushProfileList) {
            if (profile.type.equals(notifyType.name())) {
                profile.switchValue = value;
            }
        }
        if (profileReturnCode != null) {
            // The full profile is sent, not just the changed entries, and the empty onNext ignores
            // the reply.
            addSubscription(TorlaNixApiClient.updateAppPushProfileData(profileReturnCode).subscribe(new BaseSubscriber<ReturnCode>() {
                @Override
                public void onNext(ReturnCode returnCode) {
                }
            }));
        }
    }

    // Builds a six-byte string from bytes 4..8 of encodedKey.
    private static String decodeKey(short counter, byte rand1, int rand2) {
        // raw[0] is fixed and each later byte is the previous byte plus encodedKey[i + 3] minus 1,
        // so the bytes form a running sum.
        byte[] raw = new byte[6];
        raw[0] = 50;

        for (int i = 1; i < raw.length; i++) {
            raw[i] = (byte) (encodedKey[i + 3] - 1 + raw[i - 1]);
        }

        // This String constructor takes each byte as the low eight bits of a char whose high byte
        // is 0.
        String realKey = new String(raw, 0);
        return realKey;
    }
}
