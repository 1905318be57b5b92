/*
 * Opens the info module pages through Robolectric against the server of ServerTest: the timeline
 * tab, typed lists, article, album and video details, and the activity page. Each test checks the
 * page's texts and the intents its taps start. open builds a page from an IntentBuilder and waits
 * for its expected texts; tests then read the window's texts through Screens and follow each tap
 * with Screens.nextStarted. Tests that change shared state, either the infoModules data or
 * BrandConfig values, put it back in finally blocks.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlanix.product.LargePicturePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The info modules (timeline, lists, details) and the activity page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InfoModuleTest extends ServerTest {
    @Before
    public void noPlayServices() {
        Screens.withoutPlayServices();
    }

    /** Opens what the builder opens and waits until the texts show. */
    private static AppCompatActivity open(IntentBuilder builder, String... shown) throws InterruptedException {
        Intent intent = builder.build(RuntimeEnvironment.getApplication());
        // For the activity page the intent names ActivityListFragment as its component, and it is
        // built as that class; every other builder here is served by ContentRedirectActivity.
        Class<? extends Activity> target = intent.getComponent().getClassName().equals(ActivityListFragment.class.getName())
                ? ActivityListFragment.class : ContentRedirectActivity.class;
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(target, intent).setup().get();
        // The wait's result is not asserted, so callers check texts themselves; with no texts
        // given, containsAll of an empty list holds at once.
        Screens.settle(10000, () -> Screens.texts(root(activity)).containsAll(List.of(shown)));
        return activity;
    }

    private static android.view.View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static IntentBuilder detail(String type, int id, String title) {
        return ActivityNavigator.buildInfoModuleDetail(type, id, title);
    }

    @Test
    public void timelineTabShowsTheRecommendedModulesAndOpensTheirDetail() throws Exception {
        AppCompatActivity page = open(IntentBuilder.create(RecommendationTabFragment.class), "三分鐘學會圍巾打法");
        List<String> texts = Screens.texts(root(page));
        // The tab's title comes from BrandConfig.brands under the InfoModule key; newest first.
        assertEquals("為您推薦", BrandConfig.brands.get("InfoModule"));
        assertEquals("為您推薦", page.getSupportActionBar().getTitle());
        // The texts from the first module's title onward must be exactly these six, each module's
        // title followed by its subtitle, in this order.
        assertTrue(texts.toString(), texts.subList(texts.indexOf("冬季穿搭指南"), texts.size()).equals(List.of(
                "冬季穿搭指南", "三件單品搭出層次感", "秋冬新品型錄", "本季新品搶先看", "三分鐘學會圍巾打法", "四種打法一次看")));
        // The album row opens the InfoModulePresenter fragment, passing its type and id 3 as
        // extras.
        Screens.click(root(page), "秋冬新品型錄");
        Intent next = Screens.nextStarted(page);
        assertEquals(InfoModulePresenter.class.getName(), next.getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
        assertEquals("album", next.getStringExtra("infomoduleType"));
        assertEquals(3, next.getIntExtra("infomoduleDetailId", 0));
    }

    @Test
    public void moduleListShowsItsRowsUnderTheGivenTitleAndOpensTheirDetail() throws Exception {
        AppCompatActivity list = open(ActivityNavigator.buildInfoModulePage(InfoModuleType.ARTICLE, "本週精選文章"),
                "冬季穿搭指南", "三件單品搭出層次感", "牛仔褲保養小撇步", "洗滌與收納一次學會");
        assertEquals("本週精選文章", list.getSupportActionBar().getTitle());
        android.widget.ImageView picture = list.findViewById(R.id.info_row_picture);
        // Waits until the row picture has loaded as a bitmap.
        assertTrue(Screens.settle(5000, () -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        Screens.click(root(list), "牛仔褲保養小撇步");
        Intent next = Screens.nextStarted(list);
        assertEquals("article", next.getStringExtra("infomoduleType"));
        assertEquals(2, next.getIntExtra("infomoduleDetailId", 0));
        // The list's title travels on to the detail page under its own extra key.
        assertEquals("本週精選文章", next.getStringExtra("com.torlanix.infomodule.detail.title"));
    }

    /** Pages hold 100 rows; the end loads the next. */
    @Test
    public void moduleListLoadsTheNextPageAtItsEnd() throws Exception {
        JsonArray modules = server.data.getAsJsonArray("infoModules");
        // Copied before the 120 extra videos are added, and put back in finally.
        JsonArray seeded = modules.deepCopy();
        for (int i = 0; i < 120; i++) {
            // The copies of the module at index 4 get ids 1000 to 1119 and matching titles.
            JsonObject video = modules.get(4).getAsJsonObject().deepCopy();
            video.addProperty("Id", 1000 + i);
            video.addProperty("Title", "影片 " + i);
            modules.add(video);
        }
        try {
            AppCompatActivity list = open(ActivityNavigator.buildInfoModulePage(InfoModuleType.VIDEO, "影音"), "三分鐘學會圍巾打法");
            RecyclerView rows = list.findViewById(R.id.info_module_list);
            // The first page holds 100 rows; scrolling far past the end loads the rest, 121 in
            // all: the 120 copies plus the video the page opened with.
            assertTrue(Screens.settle(5000, () -> rows.getAdapter().getItemCount() == 100));
            rows.scrollBy(0, 100000);
            assertTrue(Screens.settle(5000, () -> rows.getAdapter().getItemCount() == 121));
        } finally {
            server.data.add("infoModules", seeded);
        }
    }

    @Test
    public void articleDetailShowsItsTextAndOpensTheLinkedSalePage() throws Exception {
        AppCompatActivity article = open(detail("Article", 1, "冬季穿搭指南"), "純棉圓領T恤", "$390");
        assertTrue(Screens.texts(root(article)).containsAll(List.of("冬季穿搭指南", "三件單品搭出層次感",
                "天氣轉涼，一件圓領T恤、一條直筒牛仔褲再加上一件外套，就能搭出有層次的冬季造型。")));
        Screens.click(root(article), "純棉圓領T恤");
        Intent product = Screens.nextStarted(article);
        assertEquals(SalePageActivity.class.getName(), product.getComponent().getClassName());
        // The product row opens SalePageActivity for sale page 101.
        assertEquals(101, product.getIntExtra(ProductDetailFragment.EXTRA_SALE_PAGE_ID, 0));
    }

    @Test
    public void albumDetailShowsItsGalleryAndOpensAPictureFullSize() throws Exception {
        // The album shows its gallery counter and a price; tapping the picture opens the full-size
        // pager.
        AppCompatActivity album = open(detail("album", 3, "秋冬新品型錄"), "秋冬新品型錄", "2026/11/18更新", "1/3", "$1,290");
        album.findViewById(R.id.gallery_picture).performClick();
        Intent pictures = Screens.nextStarted(album);
        assertEquals(LargePicturePagerActivity.class.getName(), pictures.getComponent().getClassName());
    }

    @Test
    public void videoDetailPlaysItsClipOutsideTheApp() throws Exception {
        AppCompatActivity video = open(detail("video", 5, "圍巾"), "三分鐘學會圍巾打法", "帆布托特包");
        // The clip's web address is handed to ACTION_VIEW, for another app to play.
        video.findViewById(R.id.info_row_picture).performClick();
        Intent clip = Screens.nextStarted(video);
        assertEquals(Intent.ACTION_VIEW, clip.getAction());
        assertEquals("https://www.youtube.com/watch?v=scarf854", clip.getDataString());
    }

    @Test
    public void missingDetailShowsTheServersMessage() throws Exception {
        // No texts are awaited: id 99 is unknown, and the server's message arrives as a toast.
        open(detail("video", 99, "影片"));
        assertTrue(Screens.settle(10000, () -> "查無此內容".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void detailSharesItsTextWithItsReferralLink() throws Exception {
        AppCompatActivity article = open(detail("article", 1, "冬季穿搭指南"), "純棉圓領T恤");
        // The share menu item opens a dialog of share cells; the first cell starts a chooser whose
        // wrapped intent carries the title and ends with the referral link for ARTICLE and id 1.
        shadowOf(article).clickMenuItem(R.id.info_share);
        Dialog share = ShadowDialog.getLatestDialog();
        ListView cells = share.findViewById(R.id.home_share_list);
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        Intent chooser = Screens.nextStarted(article);
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("冬季穿搭指南") && text.endsWith("/ref/854/ARTICLE/1"));
    }

    @Test
    public void activityShowsItsDetailAndSharesItsLink() throws Exception {
        // As the side menu's activity group row opens it.
        IntentBuilder row = IntentBuilder.create(ActivityListFragment.class);
        // The extras are set by hand, with activityId as the side menu row sets it.
        row.extras = new android.os.Bundle();
        row.extras.putInt("activityId", 11);
        AppCompatActivity activity = open(row, "冬季抽獎活動", "活動期間：2026/12/01 ～ 2026/12/31",
                "活動期間購買指定商品，即可參加抽獎，有機會獲得冬季好禮。", "直筒牛仔褲", "帆布托特包", "$690");
        // INTERNET is granted before sharing; the second share cell then starts an intent whose
        // extras hold the activity's referral path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        shadowOf(activity).clickMenuItem(R.id.info_share);
        ListView cells = ShadowDialog.getLatestDialog().findViewById(R.id.home_share_list);
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        Intent facebook = Screens.nextStarted(activity);
        assertTrue(String.valueOf(facebook.getExtras()), String.valueOf(facebook.getExtras()).contains("/ref/854/activity/11"));
    }

    @Test
    public void infoModuleMenuRowsTakeTheBrandsTitleElseTheAppsOwn() {
        // With no configured value the VIDEO row uses the app's own title; a value under VIDEO in
        // BrandConfig.configValues replaces it, and it is removed in finally because the map is
        // static and shared across tests.
        assertEquals("影音專區", new MenuItemInfo(InfoModuleType.VIDEO).getSideBarTitle());
        BrandConfig.configValues.put("VIDEO", "精彩影片");
        try {
            assertEquals("精彩影片", new MenuItemInfo(InfoModuleType.VIDEO).getSideBarTitle());
        } finally {
            BrandConfig.configValues.remove("VIDEO");
        }
    }
}
