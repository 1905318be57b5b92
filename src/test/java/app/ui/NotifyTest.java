/*
 * Robolectric tests of the notification inbox and its tabs, the notification settings, the referee
 * picker, push token registration, incoming pushes and store geofences, run against the ServerTest
 * fake server. open() hosts a fragment class in ContentRedirectActivity with an intent built by
 * RedirectBuilder. page() reads that fragment back from the base container. tab() finds a
 * ViewPager page by the tag FragmentPagerAdapter gives it. Tests that change the server's shared
 * data or global hooks undo the change in a finally block, so the next test sees the same data
 * even when an assertion fails. Most checks poll with Screens.settle, because the screens load
 * over the fake network.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.android.gms.iid.InstanceID;
import com.google.android.gms.location.Geofence;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.newlbs.DONETLbsList;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The notification centre, settings, push token, push messages and geofences. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest extends ServerTest {
    /** Opens a page in its host, as RedirectBuilder does, with the opener's extras. */
    private static ContentRedirectActivity open(Class<?> page, Bundle extras) {
        // Called before each page is built here, as the other tests in this file also do before
        // starting screens.
        Screens.withoutPlayServices();
        RedirectBuilder builder = RedirectBuilder.create(page);
        // The extras are set on the builder before build(), so they reach the hosted fragment the
        // way an opening screen would pass them.
        builder.extras = extras;
        return Robolectric.buildActivity(ContentRedirectActivity.class, builder.build(RuntimeEnvironment.getApplication()))
                .setup().get();
    }

    /**
     * Unchecked cast; T comes from the assignment target, so asking for the wrong type fails with
     * ClassCastException there.
     */
    private static <T extends Fragment> T page(FragmentActivity host) {
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.base_content_container);
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; the result is
     * null until that page has been created.
     */
    private static Fragment tab(NotifyTabFragment inbox, int position) {
        return inbox.getActivity().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + inbox.viewPager.getId() + ":" + position);
    }

    private static List<String> tabTexts(NotifyTabFragment inbox, int position) {
        Fragment tab = tab(inbox, position);
        // Returns an empty list while the tab or its view does not exist yet, so polling
        // conditions can call this before the data arrives.
        return tab == null || tab.getView() == null ? List.of() : Screens.texts(tab.getView());
    }

    /** The rows of a tab's message list. */
    private static int messageCount(NotifyTabFragment inbox, int position) {
        Fragment tab = tab(inbox, position);
        // -1 means "not ready" (no tab, or its view is not a RecyclerView), which keeps it apart
        // from a loaded tab with 0 messages.
        return tab == null || !(tab.getView() instanceof RecyclerView) ? -1
                : ((RecyclerView) tab.getView()).getAdapter().getItemCount();
    }

    @Test
    public void inboxShowsTheServersMessagesByTabRefetchesOnRefreshAndARowOpensItsTarget() throws Exception {
        Bundle extras = new Bundle();
        // The tab is chosen by message type name; the assertion below shows that NormalMessage
        // selects tab position 1.
        extras.putString("com.torlanix.notifytab.tab", MessageType.NormalMessage.name());
        ContentRedirectActivity host = open(NotifyTabFragment.class, extras);
        NotifyTabFragment inbox = page(host);
        // Tab 2 shows its messages only after the fetch, so its text marks the end of the load.
        assertTrue(Screens.settle(10000, () -> tabTexts(inbox, 2).contains("週年慶")));
        assertEquals(1, inbox.viewPager.getCurrentItem());
        assertTrue(tabTexts(inbox, 1).containsAll(List.of("收藏商品降價", "門市優惠券上架", "您的問題客服已回覆")));
        // Each message appears in exactly one tab, chosen by its type, so this message shows in
        // tab 2 and not in tab 1.
        assertFalse(tabTexts(inbox, 1).contains("夏季特賣"));
        assertTrue(tabTexts(inbox, 2).contains("夏季特賣"));
        // The introduction's e-coupons and promotions running now, each a banner item under its label.
        assertEquals(List.of("優惠券", "首次下載 App 折 100", "優惠券", "滿千折 150", "優惠券", "台中店限定折 50",
                "滿額折扣", "指定商品滿千折百", "滿額贈品", "滿 1500 送環保購物袋", "任選優惠", "任選 2 件 999"), tabTexts(inbox, 0));

        // The server's message array is changed in place; the app reads it on each fetch.
        JsonArray messages = server.data.getAsJsonArray("frontendMessages");
        messages.add(JsonParser.parseString("{\"Type\":\"Invoice\",\"Title\":\"發票已開立\",\"Content\":\"\","
                + "\"DateTime\":\"/Date(1718700000000)/\",\"TargetType\":\"ShopHome\",\"CustomField1\":\"\"}"));
        try {
            shadowOf(host).clickMenuItem(R.id.action_refresh);
            // Tab 1 had 3 messages; after the refresh it must list 4, which shows both that the
            // fetch ran again and that an Invoice message goes to this tab.
            assertTrue(Screens.settle(10000, () -> messageCount(inbox, 1) == 4));
        } finally {
            // Removing the appended message restores the shared server data even if the wait above
            // failed.
            messages.remove(messages.size() - 1);
        }

        // A coupon message opens CouponDetailFragment with its coupon id, 601, which the tap
        // passes on as an int extra.
        Screens.click(tab(inbox, 1).getView(), "門市優惠券上架");
        Intent coupon = shadowOf(host).getNextStartedActivity();
        assertEquals(CouponDetailFragment.class.getName(), coupon.getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
        assertEquals(601, coupon.getIntExtra("com.torlanix.coupon.couponId", -1));
    }

    @Test
    public void aMessageWithoutTypeShowsInTheMessagesTab() throws Exception {
        JsonArray messages = server.data.getAsJsonArray("frontendMessages");
        // Gson's asList() is a view backed by the JsonArray, so inserting at index 0 changes the
        // server's data; the message has no Type field at all.
        messages.asList().add(0, JsonParser.parseString("{\"Title\":\"系統公告\",\"Content\":\"\",\"DateTime\":\"/Date(1718700000000)/\"}"));
        try {
            NotifyTabFragment inbox = page(open(NotifyTabFragment.class, new Bundle()));
            assertTrue(Screens.settle(10000, () -> tabTexts(inbox, 1).contains("系統公告")));
        } finally {
            // Index 0 is where the untyped message was put, so removing it restores the array.
            messages.remove(0);
        }
    }

    private static CheckBox switchOf(RecyclerView list, int position) {
        // Returns the row's checkbox; the holder is null for rows that have not been laid out.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.notify_item_checkbox);
    }

    @Test
    public void settingsShowTheDevicesSwitchesFromTheServerAndSaveATap() throws Exception {
        // The device must be known to the shop and have a push profile; Activity starts off and
        // TraceList starts on.
        server.shop.notifyDevices.put("device-settings", new JsonObject());
        server.notify.pushProfiles.put("device-settings", JsonParser.parseString(
                "[{\"type\":\"Activity\",\"switchValue\":false,\"uuid\":\"device-settings\"},"
                        + "{\"type\":\"TraceList\",\"switchValue\":true,\"uuid\":\"device-settings\"}]").getAsJsonArray());
        // The stored guid ties the app to that device record on the server.
        new MemberPrefs().putPreference("com.torlanix.app.guid", "device-settings");
        ContentRedirectActivity host = open(NotifySettingFragment.class, new Bundle());
        NotifySettingFragment settings = page(host);
        RecyclerView list = host.findViewById(R.id.notify_setting_recyclerview);
        // profileReturnCode is set once the profile reply has arrived; the fixed 300 wait after
        // it, whose condition is never true, gives the list time to rebind with the switch states.
        assertTrue(Screens.settle(10000, () -> settings.profileReturnCode != null));
        Screens.settle(300, () -> false);
        // Row 2 is the promotion switch and is off, like the Activity entry; row 3 is on, like
        // TraceList.
        assertEquals(host.getString(R.string.setting_notify_promotion), settings.items.get(2).getTitle());
        assertFalse(switchOf(list, 2).isChecked());
        assertTrue(switchOf(list, 3).isChecked());

        // Tapping row 2 must flip the server's Activity entry to true, which shows the tap was
        // saved remotely.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        JsonObject activity = server.notify.pushProfiles.get("device-settings").get(0).getAsJsonObject();
        assertTrue(Screens.settle(10000, () -> activity.get("switchValue").getAsBoolean()));
    }

    @Test
    public void settingsOfADeviceTheServerDoesNotKnowStillShowTheirRows() throws Exception {
        // This guid has no device or profile on the server, so the profile request fails.
        new MemberPrefs().putPreference("com.torlanix.app.guid", "never-registered");
        ContentRedirectActivity host = open(NotifySettingFragment.class, new Bundle());
        NotifySettingFragment settings = page(host);
        // The failure shows either a dialog or a toast; either one marks the end of the request.
        assertTrue(Screens.settle(10000, () -> ShadowDialog.getLatestDialog() != null
                || ShadowToast.getTextOfLatestToast() != null));
        // No return code is stored, yet the adapter still shows all of the default rows.
        assertTrue(settings.profileReturnCode == null && settings.adapter.getItemCount() == settings.items.size());
        assertTrue(Screens.texts(host.findViewById(R.id.notify_setting_recyclerview))
                .contains(host.getString(R.string.setting_notify_promotion)));
    }

    @Test
    public void settingsRowsShowTheLicencesClearTheCachesAndOpenTheAboutPage() throws Exception {
        ContentRedirectActivity host = open(NotifySettingFragment.class, new Bundle());
        RecyclerView list = host.findViewById(R.id.notify_setting_recyclerview);
        // The cache, licence and about rows are near the end, so the list is scrolled there and
        // given time to lay them out before clicking by text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle(300, () -> false);

        // One bitmap is put in the image cache so the clear has something to remove; size 0
        // afterwards shows it was cleared.
        ImageLoader.get(host).cache.put("https://example/picture.png", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Screens.click(list, host.getString(R.string.setting_cache));
        assertEquals(0, ImageLoader.get(host).cache.size());
        assertEquals(host.getString(R.string.setting_clear_done), ShadowToast.getTextOfLatestToast());

        Screens.click(list, host.getString(R.string.setting_licenses));
        // The licences dialog fills in its text after it opens, so the test polls until the text
        // includes Retrofit.
        assertTrue(Screens.settle(5000, () -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("Retrofit")));

        Screens.click(list, host.getString(R.string.setting_about_title));
        Intent about = shadowOf(host).getNextStartedActivity();
        assertEquals(AboutFragment.class.getName(), about.getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
        // The default is true, so this passes only if the about page was opened with loadHomeBtn
        // set to false.
        assertFalse(about.getBooleanExtra("com.torlanix.extra.loadHomeBtn", true));
    }

    @Test
    public void refereePageSetsTheChosenStoresPersonAsReferee() throws Exception {
        Bundle extras = new Bundle();
        // This flag makes the profile page a referee picker: first a list of stores, then the
        // people at the chosen store.
        extras.putBoolean("com.torlanix.isshow.worker", true);
        ContentRedirectActivity host = open(ProfileFragment.class, extras);
        ProfileFragment referee = page(host);
        assertTrue(Screens.settle(10000, () -> referee.notifyItems.contains("台北信義店")));
        ListView list = referee.getListView();
        // Picking the first store replaces the list items with that store's people.
        shadowOf(list).performItemClick(0);
        assertTrue(Screens.settle(10000, () -> referee.notifyItems.contains("李美華")));
        // Picking a person opens a confirmation dialog; the positive button sends the choice.
        shadowOf(list).performItemClick(1);
        assertTrue(Screens.settle(10000, () -> ShadowDialog.getLatestDialog() != null));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();

        // The server has the chosen person as referee; the store and name are also kept locally,
        // and the app then moves on to CategoryTreeActivity.
        assertEquals("李美華", server.notify.referee.get("Name").getAsString());
        assertTrue(Screens.settle(5000, () -> referee.prefsHelper.preferences.contains("newrefereeStore")));
        assertEquals("台北信義店", referee.prefsHelper.preferences.getString("newrefereeStore", null));
        assertEquals("李美華", referee.prefsHelper.preferences.getString("newrefereeName", null));
        assertEquals(CategoryTreeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the token service as the host would once the app's start has asked for it. */
    private static void runTokenService(Intent start) {
        // Creates the service, then delivers the start intent with flags 0 and start id 1.
        Robolectric.buildService(NotifyTokenService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void appStartRegistersThePushTokenThenUpdatesItUnderTheStoredGuid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's ANDROID_ID becomes the guid the app registers under.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-31");
        // Sets the token handed to the app; it is reset in the finally block so other tests do not
        // pick it up.
        InstanceID.setToken("token-1");
        try {
            Screens.withoutPlayServices();
            Robolectric.buildActivity(WelcomePageActivity.class).setup();
            // Starting the welcome page must start the token service, whose intent is reused for
            // both runs.
            Intent start = shadowOf(app).getNextStartedService();
            assertEquals(NotifyTokenService.class.getName(), start.getComponent().getClassName());
            runTokenService(start);
            MemberPrefs prefs = new MemberPrefs();
            // The guid is stored once registration has finished, and it equals the ANDROID_ID.
            assertTrue(Screens.settle(10000, () -> prefs.hasPreference("com.torlanix.app.guid")));
            assertEquals("android-id-31", prefs.getPreference("com.torlanix.app.guid"));
            assertEquals("token-1", server.shop.notifyDevices.get("android-id-31").get("token").getAsString());

            InstanceID.setToken("token-2");
            // A second run with a new token must update the device record under the stored guid
            // rather than create a new one, and must store the new token locally.
            runTokenService(start);
            assertTrue(Screens.settle(10000, () -> "token-2".equals(prefs.getPreference("com.torlanix.gcm.token"))));
            assertEquals("token-2", server.shop.notifyDevices.get("android-id-31").get("token").getAsString());
        } finally {
            InstanceID.setToken(null);
        }
    }

    @Test
    public void anAppNotificationWithoutStatusAsksForNoToken() {
        NotifyTokenService service = Robolectric.buildService(NotifyTokenService.class).create().get();
        // Notification data with no status leads to no token request, so no token is stored.
        new AppNotificationSubscriber(service).onNext(new AppNotificationData());
        assertFalse(new MemberPrefs().hasPreference("com.torlanix.gcm.token"));
    }

    @Test
    public void aPushPostsANotificationWhoseTapOpensItsTarget() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(app, NotifyGcmListenerService.class);
        // The extras follow the push payload fields; the target is coupon 602.
        push.putExtra("Type", "Coupon").putExtra("Title", "新優惠券").putExtra("Content", "滿千送百")
                .putExtra("TargetType", "Coupon").putExtra("CustomField1", "602");
        Robolectric.buildService(NotifyGcmListenerService.class, push).create().startCommand(0, 1);

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one notification is posted, on the app's channel, with its small icon and an
        // immutable tap intent; the unread flag is also set.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(NotificationBuilder.CHANNEL_ID, notification.getChannelId());
        assertEquals(R.drawable.ic_notify_small, notification.getSmallIcon().getResId());
        assertTrue(notification.contentIntent.isImmutable());
        assertTrue(new NotifyMessagePrefs(app).hasNewNotifyMessage());

        // The tap intent opens the welcome page, which forwards to the home screen, which then
        // opens the coupon from CustomField1.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Screens.withoutPlayServices();
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class, tap).setup().get();
        CategoryTreeActivity home = Robolectric.buildActivity(CategoryTreeActivity.class, Screens.nextStarted(welcome)).setup().get();
        Intent coupon = shadowOf(home).getNextStartedActivity();
        assertEquals(602, coupon.getIntExtra("com.torlanix.coupon.couponId", -1));
    }

    @Test
    public void aGeofenceNotificationsTapReportsItsCampaignAndOpensItsTarget() throws Exception {
        NotifyMessage message = new NotifyMessage();
        message.TargetType = TargetType.Coupon.toString();
        message.CustomField1 = "601";
        // A geofence notification's tap carries the campaign id, the location id and the message
        // to the home screen.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), CategoryTreeActivity.class)
                .putExtra("com.torlanix.o2o.lbsId", "公益店優惠券").putExtra("com.torlanix.o2o.locationId", "台中公益店")
                .putExtra("com.torlanix.o2o.notify.message", message);
        Screens.withoutPlayServices();
        CategoryTreeActivity home = Robolectric.buildActivity(CategoryTreeActivity.class, tap).setup().get();
        assertEquals(601, shadowOf(home).getNextStartedActivity().getIntExtra("com.torlanix.coupon.couponId", -1));
        // Besides opening coupon 601, the home screen sends one tracking hit that contains
        // open_lbs together with both ids.
        assertTrue(EcommerceTracker.trackers.values().stream().flatMap(t -> t.sentHits.stream()).anyMatch(hit ->
                hit.containsValue("open_lbs") && hit.containsValue("公益店優惠券") && hit.containsValue("台中公益店")));
    }

    @Test
    public void geofencesComeFromTheCampaignsNearTheDeviceAndKeepWhenTheyLastNotified() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AtomicReference<DONETLbsList> near = new AtomicReference<>();
        // The campaigns near the given coordinates are fetched over the fake API; subscribe only
        // stores the result, and settle waits for it.
        TorlaNixApiClient.fetchLbsList(854, 24.15, 120.66).subscribe(near::set);
        assertTrue(Screens.settle(10000, () -> near.get() != null));
        // The subscriber saves the fetched campaigns as geofence models; exactly one is stored,
        // with lbs id 1002.
        new LbsGeofenceSubscriber(app).onNext(near.get());
        O2OLBSGeoModelStore store = new O2OLBSGeoModelStore(app);
        List<O2OLBSGeoModel> stored = store.geoModelDao.loadAll();
        assertEquals(1, stored.size());
        assertEquals(Integer.valueOf(1002), stored.get(0).getLbsId());

        // Marking the campaign as triggered records a trigger time greater than 0.
        store.markTriggered(new ArrayList<>(stored));
        Long notified = store.geoModelDao.loadAll().get(0).getTriggerTime();
        assertTrue(notified > 0);
        // A changed campaign is stored as it is now, with the time it last notified.
        near.get().Data.get(0).GeoName = "公益店新優惠";
        new LbsGeofenceSubscriber(app).onNext(near.get());
        // A new store instance reads what was saved, and the fields must match the changed
        // campaign.
        stored = new O2OLBSGeoModelStore(app).geoModelDao.loadAll();
        assertEquals(1, stored.size());
        assertEquals(notified, stored.get(0).getTriggerTime());
        assertEquals("公益店新優惠", stored.get(0).getGeoName());

        // Play services' transition for the store: the shipped brand configuration leaves the LBS
        // module off, so nothing is notified and the campaign keeps its time.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) new Geofence.Builder().setRequestId("12").setCircularRegion(24.15, 120.66, 300)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build()).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>(List.of(parcel.marshall()));
        parcel.recycle();
        Intent transition = new Intent(app, GeofenceIntentService.class)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        // handleIntent runs the service's work synchronously, so the checks below see its result.
        Robolectric.buildIntentService(GeofenceIntentService.class, transition).create().handleIntent();
        // No notification is posted, and the trigger time saved earlier is unchanged.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertEquals(notified, store.geoModelDao.loadAll().get(0).getTriggerTime());
    }
}
