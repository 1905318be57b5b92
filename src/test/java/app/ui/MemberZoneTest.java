/*
 * Robolectric tests that drive the member zone screens against the fake server from ServerTest and
 * check both what is shown and what is saved. guest() runs before and after every test: it clears
 * the app's preferences, which drops the auth cookie, and reloads the member record. logIn() then
 * adds a session for "auth-1" and stores that cookie. Pages built after that load the member's
 * data instead of sending the user to the login screen. zone(), open() and tapRow() each start a
 * screen and poll its window text until the expected content has loaded, so assertions never see a
 * half-loaded page.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The member zone, its card and tiers, the VIP form and the reward points of a logged-in member. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MemberZoneTest extends ServerTest {
    /**
     * Member record on the fake server; logIn() maps the session to it, and the VIP form test
     * reads the saved profile back out of it.
     */
    private JsonObject member;

    /** Each test starts as a guest and leaves the session behind it, which singletons keep. */
    @Before
    @After
    public void guest() {
        Screens.withoutPlayServices();
        // Clearing the whole preferences file removes the stored auth cookie, so the next screen
        // starts as a guest; commit() writes synchronously, so the clear is done before any
        // activity reads it.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().clear().commit();
        // Loaded after the clear, from the server's login store, by the CellPhone column and
        // number.
        member = server.login.member("CellPhone", "0912345678");
    }

    /**
     * The session key and the cookie value must be the same string, or the server cannot match the
     * app's cookie to the member; call this before zone().
     */
    private void logIn() {
        server.sessions.put("auth-1", member);
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("com.torlanix.cookie.auth", "auth-1").commit();
    }

    /**
     * Builds the host with the given intent, runs it through setup, and polls the window's text
     * until it contains the expected string, which also serves as the assertion message.
     */
    private static ContentRedirectActivity open(Intent intent, String shown) throws InterruptedException {
        ContentRedirectActivity page = Robolectric.buildActivity(ContentRedirectActivity.class, intent).setup().get();
        assertTrue(shown, Screens.settle(10000, () -> Screens.texts(page.getWindow().getDecorView()).toString().contains(shown)));
        return page;
    }

    /** The side menu's member zone row, as SideBarItemClickListener starts it. */
    private static Intent memberZoneRow() {
        // The fragment travels by class name, with an empty argument bundle, under the two target
        // extras.
        Bundle extras = new Bundle();
        extras.putString("com.torlanix.extra.targetName", MemberZoneFragment.class.getName());
        extras.putBundle("com.torlanix.extra.targetArguments", new Bundle());
        return new Intent(RuntimeEnvironment.getApplication(), MemberZoneActivity.class).putExtras(extras);
    }

    /**
     * The trades summary (4 trades, 6,500 in total) only appears once the logged-in member's data
     * has arrived, so without logIn() first this assertion fails.
     */
    private static ContentRedirectActivity zone() throws InterruptedException {
        ContentRedirectActivity zone = Robolectric.buildActivity(MemberZoneActivity.class, memberZoneRow()).setup().get();
        assertTrue(Screens.settle(10000, () -> Screens.texts(zone.getWindow().getDecorView()).contains("消費紀錄：4 筆，共 6,500 元")));
        return zone;
    }

    /** Taps row POS of the zone's list, scrolled to it as a finger would, and returns what it started. */
    private static Intent tapRow(ContentRedirectActivity zone, int position) throws InterruptedException {
        RecyclerView rows = zone.findViewById(R.id.recycler_view_member_info);
        // Only laid-out rows have view holders, so the list is scrolled first and
        // findViewHolderForAdapterPosition is polled until it stops returning null.
        rows.scrollToPosition(position);
        Screens.settle(2000, () -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Screens.nextStarted(zone);
    }

    @Test
    public void aGuestLogsInAndTheZoneShowsTheCardTradesAndRowsThatOpenTheirPages() throws Exception {
        // With no cookie in the preferences, the zone starts the login activity, names itself as
        // the screen to return to, and finishes.
        ContentRedirectActivity gate = Robolectric.buildActivity(MemberZoneActivity.class, memberZoneRow()).setup().get();
        Intent login = Screens.nextStarted(gate);
        assertEquals(MemberActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(MemberZoneActivity.class, RedirectIntentExtras.getRedirectActivity(login));
        assertTrue(gate.isFinishing());

        logIn();
        ContentRedirectActivity zone = zone();
        List<String> shown = Screens.texts(zone.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王小明", "銀卡會員")));
        RecyclerView rows = zone.findViewById(R.id.recycler_view_member_info);
        List<String> titles = new ArrayList<>();
        // Positions 0 and 1 hold the card and the trades row, so titles are read from position 2
        // onward; each row is bound off-screen and its first text is taken, so the five titles
        // match positions 2 to 6.
        for (int i = 2; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(i));
            rows.getAdapter().bindViewHolder(row, i);
            titles.add(Screens.texts(row.itemView).get(0));
        }
        assertEquals(Arrays.asList("會員等級說明", "訂單查詢", "優惠券", "我的收藏", "設定"), titles);

        // Position 1 is the trades row; it opens the records page, which lists each trade by date
        // and amount.
        ContentRedirectActivity records = open(tapRow(zone, 1), "2024/05/18 線上商店：2,600 元");
        assertEquals("消費紀錄", records.getTitle().toString());
        // Position 3 opens a web page by URL, while positions 4 to 6 open fragments named in
        // EXTRA_FRAGMENT.
        assertTrue(tapRow(zone, 3).getStringExtra("com.torlanix.extra.url").endsWith("/V2/TradesOrder/TradesOrderList"));
        assertEquals(PhpCouponListFragment.class.getName(), tapRow(zone, 4).getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
        assertEquals(MemberCenterFragment.class.getName(), tapRow(zone, 5).getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
        assertEquals(NotifySettingFragment.class.getName(), tapRow(zone, 6).getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
    }

    @Test
    public void theCardOpensTheTierPageWithTheNextTiersConditionsAndDescriptions() throws Exception {
        logIn();
        ContentRedirectActivity zone = zone();
        // The card's link text opens the tier page for the next tier.
        Screens.click(zone.getWindow().getDecorView(), "查看等級與續卡條件");
        ContentRedirectActivity tier = open(Screens.nextStarted(zone), "金卡會員");
        List<String> shown = Screens.texts(tier.getWindow().getDecorView());
        // The member's 6,500 of trades reach silver; gold asks 20,000, or 8,000 in one day (its best day: 3,500).
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("銀卡會員", "累積消費", "6,500 / 20,000", "當日消費", "3,500 / 8,000")));

        Screens.click(tier.getWindow().getDecorView(), "會員權益說明");
        open(Screens.nextStarted(tier), "全館 95 折");
        // The toolbar item opens the page that explains the tier rules.
        shadowOf(tier).clickMenuItem(R.id.action_member_info);
        open(Screens.nextStarted(tier), "逐級升等");
    }

    @Test
    public void theVipFormIsBuiltFromTheShopsColumnsAndSavesTheWholeProfile() throws Exception {
        logIn();
        // The zone's first fragment handles the profile row; its handler is called directly with a
        // MEMBER_PROFILE holder at position 0 instead of a tap on a view.
        MemberZoneFragment fragment = (MemberZoneFragment) zone().getSupportFragmentManager().getFragments().get(0);
        new MemberZoneRowHandler(fragment).onItemEvent(new MemberTierHolder(MemberTierHolder.TierKind.MEMBER_PROFILE), 0);
        // The form's city field is filled from the saved profile, so waiting for its value means
        // the form has loaded.
        ContentRedirectActivity form = open(Screens.nextStarted(fragment.getActivity()), "台北市");
        assertTrue(Screens.texts(form.getWindow().getDecorView()).containsAll(Arrays.asList("王小明", "1990/05/20", "大安區")));

        Screens.click(form.getWindow().getDecorView(), "台北市");
        // Tapping the city opens a choice dialog, and picking from it changes the field before the
        // save.
        Dialog choices = ShadowDialog.getLatestDialog();
        Screens.click(choices.getWindow().getDecorView(), "新北市");
        Screens.click(form.getWindow().getDecorView(), "儲存");
        // The form finishes only after the save call returns.
        assertTrue(Screens.settle(10000, form::isFinishing));

        JsonObject vip = member.getAsJsonObject("Vip");
        // The first VIP item now holds the new city, and Gender is still 1, so the save sent the
        // whole profile and not just the edited field.
        assertEquals("新北市", vip.getAsJsonArray("VipMemberItemList").get(0).getAsJsonObject().get("Value").getAsString());
        assertEquals(1, vip.getAsJsonObject("VipMemberInfo").get("Gender").getAsInt());
        // The member type came back from GetVipInfo after the save.
        assertEquals("LocationVip", new SettingsHelper(form).preferences.getString("com.login.member.typedef", ""));
    }

    @Test
    public void rewardPointsShowTheMembersPointsAndEachTabsActivities() throws Exception {
        logIn();
        // The reward points page is built the way a notification link of type LocationRewardPoint
        // builds it, with no parameters.
        Intent link = ((IntentBuilder) NotifyResolverFactory.page(NotifyType.LocationRewardPoint.name(), null))
                .build(RuntimeEnvironment.getApplication());
        ContentRedirectActivity points = open(link, "我的點數：350");
        ListView activities = points.findViewById(R.id.reward_point_list);
        // Each adapter item is the activity's title and description joined by a newline.
        assertEquals("門市消費集點\n門市結帳出示條碼，每 100 元累積 1 點。", activities.getAdapter().getItem(0));
        // Tapping the first activity of the first tab passes a barcode value on to the page it
        // starts.
        activities.performItemClick(null, 0, 0);
        assertEquals("RP10912345678", Screens.nextStarted(points).getStringExtra("reward.location.barcode"));

        ((TabLayout) points.findViewById(R.id.reward_point_tabs)).getTabAt(1).select();
        activities.performItemClick(null, 0, 0);
        open(Screens.nextStarted(points), "保溫隨行杯：500 點");
    }

    @Test
    public void theZonesRowsStayWhenTheSameListIsSetAgain() {
        MultiTypeAdapter<Object> rows = new MultiTypeAdapter<>();
        List<Object> items = new ArrayList<>(Arrays.asList("card", "trades"));
        // Passing in the very list the adapter already holds must keep both rows; this is the case
        // where clearing before copying would leave none.
        rows.setItems(items);
        rows.setItems(items);
        assertEquals(2, rows.getItemCount());
    }

    @Test
    public void theCardLayerShowsItsBadgeAndKeepsItsContainerWhenTheImageComesBeforeLayout() {
        LoginMemberCardView card = new LoginMemberCardView(RuntimeEnvironment.getApplication());
        // A text colour of 0 is fully transparent, so a nonzero colour means the badge text can be
        // seen.
        assertNotEquals(0, ((TextView) card.findViewById(R.id.text_badge_layout_text)).getCurrentTextColor());
        // The image arrives before the view has had any layout pass; the container must keep its
        // WRAP_CONTENT height.
        card.setCardImage(Bitmap.createBitmap(600, 378, Bitmap.Config.ARGB_8888));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, card.cardContainer.getLayoutParams().height);
    }

    @Test
    public void aVipLoginSucceedsOnlyOnApi0001AndShowsTheServersMessageOtherwise() {
        // The second argument is null; only the toast and the isSaveMemberData flag are checked.
        LoginFinisher login = new LoginFinisher(RuntimeEnvironment.getApplication(), null);
        // A return code other than API0001 shows the server's Message as a toast and leaves the
        // member data unsaved.
        new VipLoginSubscriber(login).onNext(GsonProvider.gson.fromJson(
                "{\"ReturnCode\": \"API5101\", \"Message\": \"請重新登入\"}", VipMemberDataRoot.class));
        assertEquals("請重新登入", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isSaveMemberData);

        // The same finisher is used again, so the flag's change from false to true comes from this
        // API0001 reply, even though Data is empty.
        new VipLoginSubscriber(login).onNext(GsonProvider.gson.fromJson(
                "{\"ReturnCode\": \"API0001\", \"Data\": {}}", VipMemberDataRoot.class));
        assertEquals("登入成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isSaveMemberData);
    }
}
