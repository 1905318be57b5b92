/*
 * Walks the catalogue's list screens: side-menu categories, a category list's sort and layout
 * switches, browsing history, search with suggestions, sort and filters, and the ranking.
 * Activities are built with Robolectric, and CatalogTest.settle polls the looper until the
 * server's data shows. fragmentOf starts a ContentRedirectActivity and returns the fragment in its
 * content container once a given text appears. assertTileOpensProductPage scrolls a RecyclerView
 * to a tile, taps it and checks the product-page intent that follows. The tests read the
 * fragments' adapter and view fields directly. Category and search lists keep a header at position
 * 0, so their sale pages are read from index 1.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.torlanix.searchview.SearchViewNavContentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The catalogue's lists as a user reaches them: categories, history, search, ranking. */
@RunWith(RobolectricTestRunner.class)
public class CatalogListTest extends ServerTest {
    /** The fragment that ContentRedirectActivity shows, once it holds the given text. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragmentOf(Intent intent, String shown) throws Exception {
        // start fails the test if the text does not appear within 10 s.
        ContentRedirectActivity host = CatalogTest.start(intent, activity -> CatalogTest.texts(activity).contains(shown));
        // Unchecked cast: a fragment of another type fails with ClassCastException where the
        // caller assigns it.
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.base_content_container);
    }

    /** Taps the tile at the position (scrolled to) and checks that it opens that sale page's product page. */
    static void assertTileOpensProductPage(Fragment list, RecyclerView tiles, int position, int salePageId) throws Exception {
        // A view holder exists only after layout has brought the position on screen, so the looper
        // is run until it does.
        tiles.scrollToPosition(position);
        assertTrue(CatalogTest.settle(5000, () -> tiles.findViewHolderForAdapterPosition(position) != null));
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = Screens.nextStarted(list.getActivity());
        assertEquals(SalePageActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to 0, so a missing sale-page id fails the comparison.
        assertEquals(salePageId, next.getIntExtra(ProductDetailFragment.EXTRA_SALE_PAGE_ID, 0));
    }

    @Test
    public void sideMenuCategoryRowOpensItsListInItsListModeAndItsHeaderOpensTheTree() throws Exception {
        Screens.withoutPlayServices();
        // Built without an intent, so the side menu is reached straight from the home screen.
        CategoryTreeActivity home = Robolectric.buildActivity(CategoryTreeActivity.class).setup().get();
        ((DrawerLayout) home.findViewById(R.id.home_drawer)).openDrawer(GravityCompat.START, false);
        View menu = home.findViewById(R.id.sidebar);
        // "配件" is the last of the category rows, so waiting for it means all three have loaded.
        CatalogTest.settle(10000, () -> Screens.texts(menu).contains("配件"));
        List<String> rows = Screens.texts(menu);
        // The three category rows are consecutive and in this order, starting at "上衣".
        assertEquals(List.of("上衣", "褲裝", "配件"), rows.subList(rows.indexOf("上衣"), rows.indexOf("上衣") + 3));
        Screens.click(menu, "上衣");
        // "預設排序" is the sort bar's label, which shows that the list fragment has replaced the menu
        // content.
        assertTrue(CatalogTest.settle(10000, () -> Screens.texts(home.findViewById(R.id.base_menu_content)).contains("預設排序")));
        SalePageListFragment list = (SalePageListFragment) home.getSupportFragmentManager().findFragmentById(R.id.base_menu_content);
        // 4 items: the ad header plus three sale pages.
        assertTrue(CatalogTest.settle(10000, () -> list.adapter.getItemCount() == 4));
        // Category 上衣 holds its sub-categories' pages, after its ad, in the server's list mode (small).
        assertEquals(4, list.adapter.getItemCount());
        // The second radio button is the list mode the server chose for this category.
        assertTrue(((RadioButton) list.radioBanner.getChildAt(1)).isChecked());
        // Tapping the header opens the category tree as a dialog, which is loaded once "回首頁"
        // appears.
        list.headerContainer.performClick();
        CatalogTest.settle(10000, () -> Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("回首頁"));
        List<String> tree = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(tree.toString(), tree.containsAll(List.of("上衣", "褲裝", "配件")));
        // The dialog is dismissed so the tap on the tile reaches the list.
        ShadowDialog.getLatestDialog().dismiss();
        assertTileOpensProductPage(list, list.recyclerView, 2, 102);
    }

    @Test
    public void sortingAndSwitchingLayoutKeepTheAdHeaderFullWidth() throws Exception {
        // Category 1 in the shop, in the default order.
        Intent intent = ActivityNavigator.buildCategoryList(1, PageType.Shop, null, SortOrder.DEFAULT)
                .build(RuntimeEnvironment.getApplication());
        SalePageListFragment list = fragmentOf(intent, "上衣");
        assertTrue(CatalogTest.settle(10000, () -> list.adapter.getItemCount() == 4));
        ((SortBarView) list.sortBar.sortView).performClick();
        AlertDialog orders = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = orders.getListView();
        shadowOf(options).performItemClick(2);
        // The result is not asserted, because the count stays 4 before and after sorting.
        CatalogTest.settle(10000, () -> list.adapter.getItemCount() == 4);
        // Price high to low, after the ad.
        assertEquals(List.of(103, 102, 101), List.of(list.adapter.salePages.get(1).SalePageId,
                list.adapter.salePages.get(2).SalePageId, list.adapter.salePages.get(3).SalePageId));
        // Switches to each layout mode in turn and checks that the decoration still knows about
        // the header and that position 0 spans the full grid width.
        for (int mode : new int[]{0, 1}) {
            list.radioBanner.check(list.radioBanner.getChildAt(mode).getId());
            GridLayoutManager layout = (GridLayoutManager) list.recyclerView.getLayoutManager();
            assertTrue(((GridSpacingDecoration) list.itemDecoration).hasHeader);
            assertEquals(layout.getSpanCount(), layout.getSpanSizeLookup().getSpanSize(0));
        }
    }

    @Test
    public void historyListsTheSeenPagesNewestFirstAndItsSelectorOpensTheTree() throws Exception {
        // Visiting 301, 102 and 301 again leaves two history entries, with 301 first because it
        // was seen last.
        for (int id : new int[]{301, 102, 301}) {
            CatalogTest.openProductPage(id);
        }
        // The history list is started by hand, with history mode on and list mode l.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentRedirectActivity.class)
                .putExtra(ContentRedirectActivity.EXTRA_FRAGMENT, SalePageListFragment2.class.getName())
                .putExtra("com.torlanix.extra.historyMode", true)
                .putExtra("com.torlanix.extra.listMode", ListMode.l);
        SalePageListFragment2 history = fragmentOf(intent, "條紋襯衫");
        assertEquals(2, history.adapter.getItemCount());
        assertEquals(301, history.adapter.salePages.get(0).SalePageId);
        assertEquals(102, history.adapter.salePages.get(1).SalePageId);
        // The "全部商品" selector opens the category tree, and tapping "配件" starts category 3's list.
        Screens.click(history.getView(), "全部商品");
        assertTrue(CatalogTest.settle(10000, () -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("配件")));
        Dialog tree = ShadowDialog.getLatestDialog();
        Screens.click(tree.getWindow().getDecorView(), "配件");
        Intent next = Screens.nextStarted(history.getActivity());
        assertEquals(3, next.getIntExtra("com.torlanix.extra.categoryId", 0));
    }

    @Test
    public void searchSuggestsAsTheUserTypesAndFindsSortsAndFiltersTitles() throws Exception {
        // The search activity counts as loaded once "托特包" appears on it.
        SearchViewNavContentsActivity search = CatalogTest.start(
                new Intent(RuntimeEnvironment.getApplication(), SearchViewNavContentsActivity.class),
                activity -> CatalogTest.texts(activity).contains("托特包"));
        EditText keyword = search.findViewById(R.id.g3_search_keyword);
        // Typing alone brings suggestions; the three titles containing 褲 must all be offered.
        keyword.setText("褲");
        CatalogTest.settle(10000, () -> CatalogTest.texts(search).contains("休閒棉短褲"));
        assertTrue(CatalogTest.texts(search).containsAll(List.of("牛仔褲", "直筒牛仔褲", "休閒棉短褲")));
        keyword.setText("棉");
        search.findViewById(R.id.g3_search_button).performClick();
        // The search button saves the keyword in the search-result preferences before the results
        // open.
        assertTrue(search.getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE).contains("棉"));
        // The results fragment comes from the intent the search started; "共2筆相關商品" reports 2
        // matches.
        OrderByView results = fragmentOf(Screens.nextStarted(search), "共2筆相關商品");
        results.sortButton.performClick();
        // Sort option 2 reorders the results: 202 at index 1 and 101 at index 2, after the header.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        CatalogTest.settle(10000, () -> results.adapter.salePages.get(1).SalePageId == 202);
        assertEquals(101, results.adapter.salePages.get(2).SalePageId);
        // Each filter toggles: a first tap on "T恤" leaves only 101, and a second tap clears it.
        Screens.click(results.getView(), "T恤");
        CatalogTest.settle(10000, () -> CatalogTest.texts(results.getActivity()).contains("共1筆相關商品"));
        assertEquals(101, results.adapter.salePages.get(1).SalePageId);
        Screens.click(results.getView(), "T恤");
        // The "7-11 取貨" filter leaves no match; clearing it restores the header plus two results.
        Screens.click(results.getView(), "7-11 取貨");
        assertTrue(CatalogTest.settle(10000, () -> CatalogTest.texts(results.getActivity()).contains("共0筆相關商品")));
        Screens.click(results.getView(), "7-11 取貨");
        CatalogTest.settle(10000, () -> results.adapter.getItemCount() == 3);
        // Position 1 is the first result after the header, sale page 202.
        assertTileOpensProductPage(results, (RecyclerView) results.getView().findViewById(R.id.g3_recycler_view), 1, 202);
    }

    @Test
    public void searchSortButtonIsMarkedWhileAFilterIsSet() throws Exception {
        Intent intent = ActivityNavigator.buildSearchResult("棉", 0, PageType.Shop, null, SortOrder.DEFAULT, 854)
                .build(RuntimeEnvironment.getApplication());
        OrderByView results = fragmentOf(intent, "共2筆相關商品");
        // The sort button carries a left drawable only while a filter is set, as the toggling on
        // and off shows.
        assertEquals(null, results.sortButton.getCompoundDrawables()[0]);
        Screens.click(results.getView(), "全家取貨付款");
        assertTrue(results.sortButton.getCompoundDrawables()[0] != null);
        Screens.click(results.getView(), "全家取貨付款");
        assertEquals(null, results.sortButton.getCompoundDrawables()[0]);
    }

    @Test
    public void rankingListsTheBestSellersOfThePeriodWithTheirRanks() throws Exception {
        // Opens the ranking page under the name "熱銷排行".
        Intent intent = ActivityNavigator.buildRankingPage("熱銷排行").build(RuntimeEnvironment.getApplication());
        RankingFragment ranking = fragmentOf(intent, "No.1");
        List<String> texts = Screens.texts(ranking.getView());
        // By the quantity sold this week: 42, 31, 25 ... pieces.
        assertEquals(List.of("No.1", "純棉圓領T恤", "$390", "$490", "No.2", "直筒牛仔褲", "$1,290", "$1,290", "No.3", "連帽外套"),
                texts.subList(0, 10));
        // 6 ranked pages; position 1 is rank No.2, sale page 201.
        assertEquals(6, ranking.adapter.getItemCount());
        assertTileOpensProductPage(ranking, (RecyclerView) ranking.getView().findViewById(R.id.g3_recycler_view), 1, 201);
    }

    @Test
    public void rankingLinkWithoutANameIsTitledAsTheHotSaleRanking() throws Exception {
        // A ranking link with a null name still builds a page, and the title falls back to
        // "熱銷排行榜".
        Intent intent = ((RedirectBuilder) NotifyResolverFactory.page("Ranking", null)).build(RuntimeEnvironment.getApplication());
        RankingFragment ranking = fragmentOf(intent, "No.1");
        assertEquals("熱銷排行榜", ((ContentRedirectActivity) ranking.getActivity()).getSupportActionBar().getTitle().toString());
    }
}
