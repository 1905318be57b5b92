/*
 * Shows a tabbed page of a shop's introduction and notify messages, with a refresh menu item.
 * onCreate reads the chosen message tab from the arguments and clears the stored new-message flag.
 * onResume calls loadTabs while no tabs exist, and loadTabs combines the shop-introduction request
 * with the front-end count request, passed through PageLimitFunc, via ShopNotifyCombiner into
 * ShopInfoPagerSubscriber. The static bundle builders split a NotifyWrapper into activity
 * messages, other messages and the announcement. A refresh tap reloads the tabs or, once refreshed
 * is set, shows a dialog of device, build, host and account values; either way refreshed is then
 * cleared.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.notify.NotifyWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import rx.Observable;

public class NotifyTabFragment extends RxBaseFragment {

    // Packed string data read by decode()
    private static final byte[] ENCODED = {123, -16, 88, -125, 18, 3, 1, -15, 7, 59, -11, 8, -60, 12, -8, 59, -53,
            -12, 2, -15, 7, 55, 4, -11, 8, -60, 12, -8, 59, -53, -12, 2};

    TabLayout tabLayout;
    ViewPager viewPager;
    ProgressBar progressBar;

    /**
     * Tab to show; onCreate replaces it when the arguments name one.
     */
    MessageType messageType = MessageType.NormalMessage;

    /**
     * Set by setRefreshed and cleared after each refresh tap; while it is true, the next tap shows
     * the device-info dialog instead of reloading.
     */
    boolean refreshed;

    /**
     * Read only by the device-info dialog, for the ad-tracking id and its timestamp.
     */
    private PrefsFactory.PrefsHelper notifyStore;

    public NotifyTabFragment() {
    }

    TabbedActivity.TabPagerAdapter pageState;

    /**
     * Keeps only messages whose Type equals AllAct or ShopAct, ignoring case. createMessageBundle
     * keeps the exact complement, so each message lands in one of the two bundles; one with a null
     * Type lands in the message bundle.
     */
    static Bundle createActivityBundle(NotifyTabFragment fragment, NotifyWrapper wrapper) {
        ArrayList<NotifyMessage> messages = wrapper.messages;
        ArrayList<NotifyMessage> filtered = new ArrayList<>();
        for (NotifyMessage message : messages) {
            String type = message.Type;
            if (NotifyType.AllAct.toString().equalsIgnoreCase(type) || NotifyType.ShopAct.toString().equalsIgnoreCase(type)) {
                filtered.add(message);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.torlanix.notify.bundle", filtered);
        return bundle;
    }

    /**
     * Puts the wrapper's shop introduction, as it is, under the announcement key.
     */
    static Bundle createAnnouncementBundle(NotifyTabFragment fragment, NotifyWrapper wrapper) {
        ShopIntroduction introduction = wrapper.shopIntroduction;
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.notify.announce.bundle", introduction);
        return bundle;
    }

    static Bundle createMessageBundle(NotifyTabFragment fragment, NotifyWrapper wrapper) {
        ArrayList<NotifyMessage> messages = wrapper.messages;
        ArrayList<NotifyMessage> filtered = new ArrayList<>();
        for (NotifyMessage message : messages) {
            String type = message.Type;
            // Both tests are negated, so types "allact", "Info" and null send "Info" and null here
            // and "allact" to the activity bundle; both bundles use the same key.
            if (!NotifyType.AllAct.toString().equalsIgnoreCase(type) && !NotifyType.ShopAct.toString().equalsIgnoreCase(type)) {
                filtered.add(message);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.torlanix.notify.bundle", filtered);
        return bundle;
    }

    /**
     * Sets refreshed to true and returns true, so the next refresh tap builds the device-info
     * dialog.
     */
    static boolean setRefreshed(NotifyTabFragment fragment, boolean value) {
        fragment.refreshed = true;
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // getArguments must not be null here, so the fragment needs an arguments Bundle even when
        // it names no tab.
        if (args.containsKey("com.torlanix.notifytab.tab")) {
            messageType = EnumHelper.parseEnum(
                    args.getString("com.torlanix.notifytab.tab"),
                    MessageType.values());
        }

        NotifyMessagePrefs prefs = new NotifyMessagePrefs(this.getActivity());
        // Creating the fragment marks notify messages as seen by clearing the has-new flag.
        prefs.prefs.edit().putBoolean("com.torlanix.notifymessage.has.new.notify.message", false).apply();

        notifyStore = PrefsFactory.getPrefs(this.getActivity());

        // Without this, onCreateOptionsMenu would not run and the refresh item would not appear.
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_info_tabs, container, false);
        tabLayout = (TabLayout) view.findViewById(R.id.storeinfo_tablayout);
        viewPager = (ViewPager) view.findViewById(R.id.storeinfo_viewpager);
        progressBar = (ProgressBar) view.findViewById(R.id.storeinfo_progressbar);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            MessageHelper.showMessage(
                    context.getString(R.string.notify_module_title),
                    context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Load the tabs only once
        if (tabLayout.getTabCount() == 0) {
            loadTabs();
        }
    }

    /** Fetches the shop introduction and the messages, and builds the tabs from them. */
    void loadTabs() {
        // The progress bar is shown here; nothing in this method hides it.
        progressBar.setVisibility(View.VISIBLE);

        // combineLatest emits only after both requests have emitted, and again whenever either
        // emits; both requests pass the shop id 854.
        addSubscription(Observable
                .combineLatest(TorlaNixApiClient.fetchShopIntroduction(854),
                        TorlaNixApiClient.fetchFrontendCount(854).flatMap(new PageLimitFunc(this)),
                        new ShopNotifyCombiner(this))
                .subscribe(new ShopInfoPagerSubscriber(this)));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsHelper.setScreenName(getString(R.string.notify_module_subtitle));
        AnalyticsHelper.sendScreenView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuHelper.configure(false, false);
        inflater.inflate(R.menu.fragment_store_info, menu);
        final MenuItem refresh = menu.findItem(R.id.action_refresh);
        // A menu without the refresh item gets no listeners on its action view.
        if (refresh == null) {
            return;
        }
        // The refresh item must have an action view that contains reload_layout, or this line
        // throws.
        View reload = refresh.getActionView().findViewById(R.id.reload_layout);
        // The long-click listener is given this fragment and the refresh item.
        reload.setOnLongClickListener(new MenuItemLongClickListener(NotifyTabFragment.this, refresh));
        // The item shows its own view, so a tap on that view is the item's tap.
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(refresh);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_refresh:

                // When refreshed is true, case 46 builds the dialog. When it is false, case 24
                // fetches the tabs again. Resetting after every tap means each arming shows the
                // dialog at most once.
                switch (refreshed ? 46 : 24) {
                    case 24:
                        // The pager gets a new id, so the pages of the new answer are built anew
                        // rather than found again under the old pages' tags.
                        viewPager.setId(View.generateViewId());
                        // loadTabs shows the progress bar again and subscribes again, even though
                        // tabs already exist.
                        loadTabs();
                        break;
                    case 46:
                        ServerConfig s = TorlaNixApplication.getServerConfig();
                        int currentStoreId = s.shopId;
                        // These defaults stay if the package lookup fails: an empty name, code -1
                        // and an empty package name.
                        String versionName = "";
                        int versionCode = -1;
                        String packageName = "";

                        try {
                            // Looks up this app's own package with no flags, so the lookup
                            // normally succeeds.
                            PackageInfo packageInfo = getActivity().getPackageManager()
                                    .getPackageInfo(getActivity().getPackageName(), 0);
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                            packageName = packageInfo.packageName;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                        String versionGit = getString(R.string.version_git);
                        String gcmToken = "";
                        String frCookieTimeStamp = "";

                        String deviceId = new DeviceInfo(getActivity()).getDeviceId();
                        getActivity().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);

                        MemberPrefs memberPrefs = new MemberPrefs();

                        String guid = memberPrefs.getPreference("com.torlanix.app.guid");
                        // The ad-tracking id and its time in milliseconds are read from
                        // notifyStore; a time of -1 marks it as missing and leaves
                        // frCookieTimeStamp empty.
                        String frCookie = notifyStore.preferences.getString("AdTrackingHelper.adtrackid", "");
                        long timeStamp = notifyStore.preferences.getLong("AdTrackingHelper.timekey", -1L);
                        if (timeStamp != -1) {
                            Date date = new Date();
                            date.setTime(timeStamp);
                            // Formatted to the minute in the device's default time zone and
                            // locale.
                            frCookieTimeStamp = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date);
                        }

                        // The printed "GCM update to server" value only tells whether a token is
                        // stored.
                        boolean updateGCMTokenToServer = memberPrefs.hasPreference("com.torlanix.gcm.token");
                        if (updateGCMTokenToServer) {
                            gcmToken = memberPrefs.getPreference("com.torlanix.gcm.token");
                        }

                        SharedPrefManager prefManager = SharedPrefManager.getInstance(getActivity());
                        // A missing cookie is null, and StringBuffer appends it as the text null.
                        String uAuth = prefManager.preferences.getString("com.torlanix.cookie.uauth", null);
                        String auth = prefManager.preferences.getString("com.torlanix.cookie.auth", null);

                        String webHost = ApiHost.getWebHost();
                        String appHost = ApiHost.getAppHost();
                        String cdnHost = s.cdnHost;

                        // Both hosts come from decode, with arguments derived from the single
                        // table byte ENCODED[6]. The API host uses that byte twice and then one
                        // less; the PHP host uses one less twice and then the byte itself. intern
                        // returns the pooled copy of each string.
                        byte apiIndex = ENCODED[6];
                        String host = decode(apiIndex, apiIndex, (byte) (apiIndex - 1)).intern();
                        byte phpIndex = (byte) (ENCODED[6] - 1);
                        String phpHost = decode(phpIndex, phpIndex, ENCODED[6]).intern();

                        StringBuffer sb = new StringBuffer();
                        // Each entry is a label, its value and a blank line. Left Link and Right
                        // Link are printed with no value, and the ApiHostConfig has-calls print
                        // true or false.
                        sb.append("Shop Id: ").append(currentStoreId).append("\n\n")
                                .append("Version Name: ").append(versionName).append("\n\n")
                                .append("Version Code: ").append(versionCode).append("\n\n")
                                .append("Version Git: ").append(versionGit).append("\n\n")
                                .append("GUID: ").append(guid).append("\n\n")
                                .append("GCM Token: ").append(gcmToken).append("\n\n")
                                .append("GCM update to server: ").append(updateGCMTokenToServer).append("\n\n")
                                .append("FR Cookie: ").append(frCookie).append("\n\n")
                                .append("FR Cookie TimeStamp: ").append(frCookieTimeStamp).append("\n\n")
                                .append("Package Name: ").append(packageName).append("\n\n")
                                .append("GA ID: ").append(getString(R.string.ga_trackingId)).append("\n\n")
                                .append("GA ID Global: ").append(getString(R.string.ga_trackingId_global)).append("\n\n")
                                .append("API server: ").append(host).append("\n\n")
                                .append("Web Server: ").append(webHost).append("\n\n")
                                .append("APP Server: ").append(appHost).append("\n\n")
                                .append("PHP Server: ").append(phpHost).append("\n\n")
                                .append("CDN Server: ").append(cdnHost).append("\n\n")
                                .append("Device Id: ").append(deviceId).append("\n\n")
                                .append("uAuth: ").append(uAuth).append("\n\n")
                                .append("Auth: ").append(auth).append("\n\n")
                                .append("ECoupon: ").append(ApiHostConfig.hasEmailKey()).append("\n\n")
                                .append("LBS: ").append(ApiHostConfig.hasSessionKey()).append("\n\n")
                                .append("BrandIdentity: ").append(BrandConfig.brandIdentity).append("\n\n")
                                .append("Left Link: ").append("\n\n")
                                .append("Right Link: ").append("\n\n")
                                .append("Article: ").append(ApiHostConfig.hasTokenKey()).append("\n\n")
                                .append("Album: ").append(ApiHostConfig.hasAccountKey()).append("\n\n")
                                .append("Video: ").append(ApiHostConfig.hasLocaleKey()).append("\n\n")
                                .append("FanPage: ").append(ApiHostConfig.hasPhoneKey()).append("\n\n")
                                .append("LocationWizard: ").append(ApiHostConfig.hasCartKey()).append("\n\n")
                                .append("LocationMember: ").append(ApiHostConfig.hasDeviceKey()).append("\n\n")
                                .append("Referee: ").append(ApiHostConfig.hasRegionKey()).append("\n\n")
                                .append("Member: ").append(ApiHostConfig.hasBrandKey()).append("\n\n")
                                .append("OfficialShopUrl: ").append(ApiHostConfig.hasShopKey()).append("\n\n")
                                .append("OfficialShopUrl Host: ").append(ApiHostConfig.getShopKey()).append("\n\n")
                                .append("Smart WiFi: ").append(ApiHostConfig.hasStoreKey()).append("\n\n")
                                .append("Facebook Ref Scheme:").append(getString(R.string.facebook_app_link_scheme)).append("\n\n")
                                .append("FacebookAppID:").append(getString(R.string.facebook_app_id)).append("\n\n")
                                .append("Appsflyer: ").append(ApiHostConfig.hasUserNameKey()).append("\n\n")
                                .append("\n\n");

                        // The dialog shows the auth cookies, tokens and ids as read above, without
                        // masking.
                        DialogUtils.showDialog(getActivity(), "Device Info", sb.toString(), true);
                        break;
                }
                refreshed = false;
                return true;
            default:
                break;
        }
        // Any other item goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    // Rebuilds a string from ENCODED: each next byte is the previous one minus the next table entry
    private static String decode(int offset, short seed, byte lengthFactor) {
        // Start value, start index and length all come from the arguments: value = seed*22+97,
        // position = 19-offset*15 and length = 16-2*lengthFactor.
        int value = seed * 22 + 97;
        int position = 19 - offset * 15;
        // lengthFactor must be below 8: at 8 the array is empty and out[0] throws, and above 8 the
        // size is negative. Reads stay in range only while position+length-2 is below the table
        // length.
        int length = 16 - lengthFactor * 2;
        byte[] out = new byte[length];
        int last = length - 1;
        int index = -1;
        while (true) {
            index++;
            // Only the low 8 bits are kept. For example, a start of 100 followed by entries 3 and
            // -2 gives the bytes 100, 97, 99.
            out[index] = (byte) value;
            // The break comes after the last write, so length bytes are written but only length-1
            // table entries are read.
            if (index == last) {
                break;
            }
            value -= ENCODED[position];
            position++;
        }
        // String(byte[], int) with hibyte 0 turns each byte into the char of its unsigned value, 0
        // to 255, without any charset.
        return new String(out, 0);
    }
}
