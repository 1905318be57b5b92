/*
 * Exercises the store list, city picker, fan page, product and web pages, share dialogs, shop list
 * and share links with Robolectric, as a user would reach them. Most tests build
 * ContentRedirectActivity from an intent that names a fragment, wait with Screens.settle until the
 * window shows an expected text, then tap views and check the intent the screen started next. The
 * helpers open, screen and texts cover that path, and cell, chosen and qrText read the share
 * dialog. Every test that builds a screen calls Screens.withoutPlayServices first.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.torlanix.data.model.activity.ActivityDetailtData;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.data.model.php.PhpCouponItem;

import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Store locator, fan page, share dialog and web pages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class StoresTest extends ServerTest {
    /** Starts the intent's screen, as Android would, and lets it load. */
    private static Activity open(Intent intent, String shown) throws Exception {
        // setup() takes the activity through create, start and resume. The wait matches against
        // the joined string of all texts, so shown may be part of any one text. The result of
        // settle is not checked, so a screen that never shows the text fails only at the test's
        // own assertions.
        Activity activity = Robolectric.buildActivity(ContentRedirectActivity.class, intent).setup().get();
        Screens.settle(10000, () -> Screens.texts(activity.getWindow().getDecorView()).toString().contains(shown));
        return activity;
    }

    private static Intent screen(Class<?> fragment) {
        // The intent names the fragment class; open hands it to ContentRedirectActivity, which
        // shows that fragment.
        return IntentBuilder.create(fragment).build(RuntimeEnvironment.getApplication());
    }

    /**
     * Gathers every text under the window, so assertions can search the whole screen at once.
     */
    private static List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void storeListLoadsNearestFirstAndARowOpensTheStoresDetailAndMap() throws Exception {
        // The location comes from the GPS provider: the permission is granted, the provider is
        // enabled and one fix is simulated, so the list can order stores by distance from it.
        Screens.withoutPlayServices();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location taichung = new Location(LocationManager.GPS_PROVIDER);
        taichung.setLatitude(24.15);
        taichung.setLongitude(120.66);
        taichung.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(taichung);

        Activity list = open(screen(LocationListFragment.class), "高雄夢時代門市");
        ListView rows = list.findViewById(R.id.side_list);
        // The list holds five stores.
        assertEquals(5, rows.getAdapter().getCount());
        List<String> texts = texts(list);
        // Nearest first: the Taichung store, 3.5 km away, then the Taipei ones.
        assertEquals("台中逢甲門市", Screens.texts(rows.getChildAt(0)).get(0));
        // The index check assumes each row yields its name and then its address-and-distance line.
        // If the Taichung name is at index k, its distance line is at k+1 and the Taipei station
        // store's name is at k+2, making it the second row.
        assertTrue(texts.toString(), texts.contains("台中市西屯區福星路200號 ‧ 3.5 公里")
                && texts.indexOf("台北車站門市") == texts.indexOf("台中逢甲門市") + 2);

        // Taps the first row, which is the Taichung store per the check above.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The detail screen is a new activity, built from the intent the list started and opened
        // once the phone number shows.
        Activity detail = open(Screens.nextStarted(list), "04-2451-0004");
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("台中逢甲門市", "台中市西屯區福星路200號",
                "電話：04-2451-0004", "營業時間：週一至週日 12:00-23:00")));
        Screens.click(detail.getWindow().getDecorView(), "電話：04-2451-0004");
        // Tapping the phone line starts an intent whose data is a tel: URI of that number.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals("tel:04-2451-0004", dial.getDataString());
        Screens.click(detail.getWindow().getDecorView(), "查看地圖");
        // The map screen counts as loaded once its zoom-out text shows; its fragment is then read
        // from the activity's content container.
        StoreMapFragment map = (StoreMapFragment) ((ContentRedirectActivity) open(Screens.nextStarted(detail), "縮小"))
                .getSupportFragmentManager().findFragmentById(R.id.base_content_container);
        // The map receives the tapped store as the first entry of its store list.
        assertEquals("台中逢甲門市", map.locationList.get(0).getName());
    }

    @Test
    public void cityDialogOffersCitiesWithStoresAndAPickedAreaLoadsItsStores() throws Exception {
        Screens.withoutPlayServices();
        Activity list = open(screen(LocationListFragment.class), "高雄夢時代門市");
        // The label shows the current filter, here all stores; tapping it opens the city dialog.
        Screens.click(list.getWindow().getDecorView(), "選擇縣市地區：全部門市");
        // The dialog may appear later, so the test waits until a latest dialog exists before
        // reading it.
        Screens.settle(10000, () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> cities = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(cities.toString(), cities.containsAll(List.of("台北市", "台中市", "高雄市")));
        // Only cities that have stores are offered, so a city without any is missing.
        assertFalse(cities.toString(), cities.contains("新北市"));
        android.widget.ExpandableListView tree = dialog.findViewById(R.id.expandable_category_list);
        tree.expandGroup(0);
        tree.performItemClick(null, tree.getFlatListPosition(
                android.widget.ExpandableListView.getPackedPositionForChild(0, 2)), 0);
        // Waits for the list to reload, not just for the label: the picked area's store shows and
        // a store outside it is gone.
        Screens.settle(10000, () -> texts(list).contains("大安門市") && !texts(list).contains("信義門市"));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("選擇縣市地區：台北市 大安區") && texts.contains("大安門市"));
        // The picked area has exactly one store.
        assertEquals(1, ((ListView) list.findViewById(R.id.side_list)).getAdapter().getCount());
    }

    private static FbFragment fanPage(Intent intent) throws Exception {
        ContentRedirectActivity activity = (ContentRedirectActivity) open(intent, "門市滿額贈登場");
        // The fan page fragment sits in the activity's content container; the helper returns it
        // once a post's text shows.
        return (FbFragment) activity.getSupportFragmentManager().findFragmentById(R.id.base_content_container);
    }

    @Test
    public void fanPageShowsThePagesPostsAndATappedPostOpensItsLinkInTheApp() throws Exception {
        Screens.withoutPlayServices();
        // The page is given only by its id.
        FBData page = GsonProvider.gson.fromJson("{\"id\":\"854000000000001\"}", FBData.class);
        FbFragment fanPage = fanPage(((IntentBuilder) ActivityNavigator.buildFacebookPage(page, false))
                .build(RuntimeEnvironment.getApplication()));
        Activity activity = fanPage.getActivity();
        // Newest first, three to a page; the album post carries its album's photos.
        Screens.settle(10000, () -> fanPage.posts.size() == 3 && fanPage.posts.get(1).child_attachments != null);
        assertEquals("信義門市開幕活動花絮", fanPage.posts.get(1).message);
        assertEquals("開幕剪綵", fanPage.posts.get(1).child_attachments.get(0).name);
        Screens.settle(10000, () -> texts(activity).contains("開幕剪綵"));
        // The screen also shows the text "Facebook".
        assertTrue(texts(activity).toString(), texts(activity).contains("Facebook"));

        ListView rows = activity.findViewById(R.id.side_list);
        // Tapping the first post opens its link inside the app, as a coupon screen with coupon id
        // 601. The failure message includes the intent and its extras.
        rows.getChildAt(0).performClick();
        Intent coupon = Screens.nextStarted(activity);
        assertEquals(coupon.toString() + coupon.getExtras(), 601, coupon.getIntExtra("com.torlanix.coupon.couponId", 0));
    }

    @Test
    public void fanPageLoadsTheNextPageAtTheEndAndAPostWithoutLinkOpensOnFacebook() throws Exception {
        Screens.withoutPlayServices();
        // The page is given only by its link.
        FBData page = GsonProvider.gson.fromJson("{\"link\":\"https://www.facebook.com/demoshop854\"}", FBData.class);
        FbFragment fanPage = fanPage(((IntentBuilder) ActivityNavigator.buildFacebookPage(page, true))
                .build(RuntimeEnvironment.getApplication()));
        ListView rows = fanPage.getActivity().findViewById(R.id.side_list);
        Screens.settle(10000, () -> fanPage.posts.size() == 3);
        // Selecting the third row, the last one loaded, brings the list to its end and loads the
        // next page. The post count then grows from three to five.
        rows.setSelection(2);
        Screens.settle(10000, () -> fanPage.posts.size() == 5);
        assertEquals("感謝大家一路以來的支持！", fanPage.posts.get(3).message);
        // Posts the same event type a post raises, for the fourth post, which has no link. The app
        // then opens a post URL built from the post's id in its web view.
        EventBus.getDefault().post(new FbDataEvent(fanPage.posts.get(3), FbDataEvent.TYPE));
        Intent post = Screens.nextStarted(fanPage.getActivity());
        assertEquals("http://www.facebook.com/854000000000001_1002", post.getStringExtra("com.torlanix.extra.url"));
    }

    @Test
    public void productPagesTradesOrderRowOpensItsPageWhoseAppAndPhoneLinksLeaveTheWebView() throws Exception {
        Screens.withoutPlayServices();
        SalePageData data = new SalePageData();
        data.Id = 101;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalePageActivity.class)
                .putExtra("com.torlanix.product.extra.salePageData", data);
        SalePageActivity product = Robolectric.buildActivity(SalePageActivity.class, intent).setup().get();
        Screens.settle(10000, () -> texts(product).contains("訂單查詢"));
        Screens.click(product.getWindow().getDecorView(), "訂單查詢");
        // The order query row starts a web view activity, built here from that started intent.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, Screens.nextStarted(product)).setup().get();
        // The page URL is formed from the shop.server system property and ends with the product's
        // id, 101.
        assertEquals("https://" + System.getProperty("shop.server") + "/V2/TradesOrder/SalePage/101", shadowOf(page.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // false means the web view loads this page of the shop itself.
        assertFalse(client.shouldOverrideUrlLoading(page.webView, "https://shop854.example/V2/TradesOrder/Detail/9"));
        // A tel: link is taken out of the web view: the method returns true and starts a dial
        // intent with that URI.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "tel:0223110001"));
        assertEquals("tel:0223110001", shadowOf(page).getNextStartedActivity().getDataString());
        // A shop referral link to coupon 601 is handled in the app and opens the coupon screen
        // with that id.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "https://shop854.example/ref/854/Coupon/601"));
        assertEquals(601, shadowOf(page).getNextStartedActivity().getIntExtra("com.torlanix.coupon.couponId", 0));
    }

    @Test
    public void webContentAndHtmlPagesLoadTheirPageAndSendOtherSchemesOutOfTheApp() throws Exception {
        Screens.withoutPlayServices();
        Intent web = screen(WebContentFragment.class).putExtra(WebViewActivity.EXTRA_URL, "https://shop854.example/help");
        ContentRedirectActivity host = Robolectric.buildActivity(ContentRedirectActivity.class, web).setup().get();
        // The fragment's view is the WebView itself, so it can be cast directly.
        WebView webView = (WebView) host.getSupportFragmentManager().findFragmentById(R.id.base_content_container).getView();
        assertEquals("https://shop854.example/help", shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A market: link leaves the app as an intent carrying that URI, and the web view does not
        // load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=app.ui"));
        assertEquals("market://details?id=app.ui", shadowOf(host).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:service@shop854.example"));
        // mailto: links also leave the app, as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(host).getNextStartedActivity().getAction());

        Intent html = screen(HtmlViewFragment.class).putExtra("com.torlanix.extra.html", "<p>會員權益</p>");
        host = Robolectric.buildActivity(ContentRedirectActivity.class, html).setup().get();
        webView = (WebView) host.getSupportFragmentManager().findFragmentById(R.id.base_content_container).getView();
        // The HTML extra is loaded as data with a base URL, not fetched from a URL.
        assertEquals("<p>會員權益</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        // In the HTML page, an https link stays in the web view.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://shop854.example/vip"));
    }

    /** Taps the share dialog's cell. */
    private static void cell(Dialog dialog, int position) {
        ListView cells = dialog.findViewById(R.id.home_share_list);
        // Uses the child view at the same index as the adapter position, which holds only while
        // the list is unscrolled.
        cells.performItemClick(cells.getChildAt(position), position, 0);
    }

    /** The intent a chooser was started with. */
    private static Intent chosen(Activity activity) {
        // Shares start a chooser whose EXTRA_INTENT carries the actual share intent.
        // getNextStartedActivity removes the intent it returns, so each call reads the next start.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sideMenusShareRowSharesTheAppAndItsQrCodeViewLeadsBackToTheCells() throws Exception {
        Screens.withoutPlayServices();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity welcome = Robolectric.buildActivity(com.torlanix.WelcomePageActivity.class, launcher).setup().get();
        // The launcher intent makes the welcome screen start the home screen, which is built from
        // that started intent.
        CategoryTreeActivity home = Robolectric.buildActivity(CategoryTreeActivity.class, Screens.nextStarted(welcome)).setup().get();
        ((DrawerLayout) home.findViewById(R.id.home_drawer)).openDrawer(GravityCompat.START, false);
        // The drawer opens without animation, so the sidebar's share row can be tapped at once.
        Screens.click(home.findViewById(R.id.sidebar), home.getString(R.string.sidebar_coupon_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        cell(dialog, 0);
        // The first cell shares a text ending with the app's referral link.
        assertTrue(chosen(home).getStringExtra(Intent.EXTRA_TEXT).endsWith("http://shop854.example/ref/854/app/"));

        cell(dialog, 2);
        // The third cell swaps the cell list for a QR code of the same link.
        assertEquals("http://shop854.example/ref/854/app/", qrText(dialog.findViewById(R.id.home_share_qr)));
        assertEquals(android.view.View.GONE, dialog.findViewById(R.id.home_share_list).getVisibility());
        Screens.click(dialog.getWindow().getDecorView(), "返回");
        // The back button brings the cells back and leaves the progress indicator hidden.
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.home_share_list).getVisibility());
        assertEquals(android.view.View.GONE, dialog.findViewById(R.id.home_share_progress).getVisibility());
    }

    /** The text of the QR code the view shows. */
    private static String qrText(ImageView view) throws Exception {
        // Assumes the view's drawable is a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One int per pixel, for example 90,000 for a 300×300 bitmap.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride passed is the bitmap width, so rows are packed one after another with no
        // gaps.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing binarizes the luminance and decodes any supported barcode format. When no code can
        // be read it throws NotFoundException, and the test fails.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void shareDialogSharesTheContentItIsGivenInEachCell() throws Exception {
        Screens.withoutPlayServices();
        // The activity needs no intent; it only hosts the dialog.
        Activity activity = Robolectric.buildActivity(ContentRedirectActivity.class).setup().get();
        SalePage[] salePage = new SalePage[1];
        // The sale page is loaded through the API client. A one-element array holds the result
        // because the lambda cannot assign to a local variable.
        TorlaNixApiClient.fetchSalePage(101).subscribe(loaded -> salePage[0] = loaded);
        Screens.settle(10000, () -> salePage[0] != null);
        new ShareDialog((ContentRedirectActivity) activity).show(salePage[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        cell(dialog, 0);
        // The first cell's text is the product title, its price and the product's referral link.
        assertEquals("純棉圓領T恤 特價$390\nhttp://shop854.example/ref/854/SalePage/101",
                chosen(activity).getStringExtra(Intent.EXTRA_TEXT));
        cell(dialog, 4);
        Intent mail = chosen(activity);
        assertEquals("mailto:", mail.getDataString());
        // The mail cell starts a chooser over a mailto: intent whose text includes both the
        // original and the sale price.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("原價$490 特價$390\nhttp://shop854.example/ref/854/SalePage/101"));
        cell(dialog, 2);
        // The QR cell shows no chooser, so nothing is read with chosen here.
        assertEquals("http://shop854.example/ref/854/SalePage/101", qrText(dialog.findViewById(R.id.home_share_qr)));

        // An e-coupon shares its picture itself, as a file.
        ECouponIncludeDetail eCoupon = GsonProvider.gson.fromJson("{\"ECouponDetail_2\":{\"Id\":7,\"DiscountPrice\":100,"
                + "\"ShopName\":\"DemoShop\",\"ImgUrl\":\"//" + System.getProperty("shop.server") + "/img/ecoupon.png\"}}",
                ECouponIncludeDetail.class);
        new ShareDialog((ContentRedirectActivity) activity).show(eCoupon);
        cell(ShadowDialog.getLatestDialog(), 3);
        // The e-coupon's image share starts its chooser only later, so the test peeks without
        // removing the intent until one is there. chosen then removes it.
        Screens.settle(10000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent image = chosen(activity);
        assertEquals("image/png", image.getType());
        assertTrue(image.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://shop854.example/ref/854/ecoupon/7"));
        android.net.Uri stream = image.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream URI opens through the content resolver and decodes into a bitmap with
        // a width above zero.
        assertTrue(BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stream)).getWidth() > 0);
    }

    @Test
    public void o2oShopListShowsTheHandedStoresUnderTheShopTypeWithTheirDistanceFromMyLocation() throws Exception {
        Screens.withoutPlayServices();
        ContentRedirectActivity host = Robolectric.buildActivity(ContentRedirectActivity.class).setup().get();
        ArrayList<LocationListDataList> shops = new ArrayList<>();
        shops.add(GsonProvider.gson.fromJson("{\"Name\":\"信義門市\",\"Address\":\"台北市信義區松高路12號\","
                + "\"Latitude\":\"25.0396\",\"Longitude\":\"121.5667\"}", LocationListDataList.class));
        Location here = new Location("gps");
        here.setLatitude(25.0478);
        here.setLongitude(121.5170);
        // The shop list, its title and the current location are passed to the screen through the
        // intent the host starts.
        ActivityNavigator.openO2OShopList(host, shops, "附近門市", here);
        Activity list = open(Screens.nextStarted(host), "信義門市");
        // About 0.0082° of latitude (0.91 km) and 0.0497° of longitude at 25° N (5.0 km) give a
        // straight-line distance of about 5.09 km. The row is expected to show 5.1.
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("附近門市", "台北市信義區松高路12號 ‧ 5.1 公里")));
    }

    @Test
    public void shareFactoryForEachContentKindLinksToThatContent() throws Exception {
        PhpCouponItem coupon = GsonProvider.gson.fromJson("{\"content\":{\"id\":601},\"shop\":{\"title\":\"台北店\"},"
                + "\"coupon\":{\"name\":\"滿額贈\"}}", PhpCouponItem.class);
        // A PHP coupon links to its coupon id, 601, and its text includes the coupon's name.
        assertEquals("http://shop854.example/ref/854/Coupon/601", ShareFactory.forContent(coupon).createLinkContent().getLink());
        assertTrue(ShareFactory.forContent(coupon).createTextContent().getText().contains("滿額贈"));
        InfoModuleArticleDetailData article = GsonProvider.gson.fromJson("{\"Id\":5,\"Title\":\"穿搭指南\",\"ShopName\":\"DemoShop\"}",
                InfoModuleArticleDetailData.class);
        ShareFactory info = ShareFactory.forContent(new ShareParcel(article, InfoModuleType.ARTICLE));
        // An article, wrapped with its module type, links with the type's name ARTICLE and the
        // article's id 5.
        assertEquals("http://shop854.example/ref/854/ARTICLE/5", info.createLinkContent().getLink());
        assertTrue(info.createEmailContent().getShareText().contains("穿搭指南"));
        ActivityDetailtData activity = GsonProvider.gson.fromJson("{\"ActivityId\":\"3\",\"ActivityName\":\"週年慶\"}",
                ActivityDetailtData.class);
        // An activity's text is its name, a space and its link.
        assertEquals("週年慶 http://shop854.example/ref/854/activity/3",
                ShareFactory.forContent(activity).createTextContent().getText());
        // Null content falls back to the app's own link.
        assertEquals("http://shop854.example/ref/854/app/", ShareFactory.forContent(null).createLinkContent().getLink());
    }
}
