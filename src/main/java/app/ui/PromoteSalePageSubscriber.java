/*
 * Rebuilds the grid rows and the fragment's SaleItem list from one page of sale pages, then
 * refreshes the adapter and hides the progress. Both lists are cleared first, so each reply
 * replaces the last one instead of adding to it; the info and header rows appear only when
 * adapter.promotion and its PromotionDetail are already set.
 */
package app.ui;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.List;

/**
 * Shows the picked category's sale pages in the promotion page's two-column grid, below the
 * promotion's info (a free-gift promotion, with its gifts) or rules and the section header; each
 * sale page also gets its SaleItem, selected while it is in the basket.
 */
final class PromoteSalePageSubscriber extends BaseSubscriber<PromoteSalePage> {
    private final PromotionDetailFragment fragment;

    PromoteSalePageSubscriber(PromotionDetailFragment fragment, int orderTypeCount) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PromoteSalePage page) {
        PromotionDetail promotion = fragment.adapter.promotion;
        List<PromotionListItem> rows = fragment.adapter.items;
        rows.clear();
        fragment.items.clear();
        if (promotion != null && promotion.PromotionDetail != null) {
            boolean freeGift = promotion.PromotionDetail.FreeGifts != null && !promotion.PromotionDetail.FreeGifts.isEmpty();
            rows.add(freeGift ? new PromotionListItem.PromotionInfoItem() : new PromotionListItem.PromotionRulesItem());
            int index = 0;
            // Walks the category adapter up to the picked category's position, which the titled
            // header carries; the picked provider must be one of the adapter's items.
            while (fragment.categoryAdapter.getItem(index) != fragment.categoryProvider) {
                index++;
            }
            rows.add(freeGift ? new PromotionListItem.PromotionHeaderItem(0, promotion.TargetSalePageList, false)
                    : new PromotionListItem.TitledHeaderItem(fragment.categoryProvider.getCategory().getTitle(), index, ListMode.s));
        }
        int cards = 0;
        if (page.SalePageList != null) {
            for (SalePageShort salePage : page.SalePageList) {
                SaleItem saleItem = new SaleItem(new BasicBasketSalePageList(salePage.SalePageId, 0, 0, salePage.Title));
                for (BasicBasketSalePageList chosen : fragment.basketView.basketState.basket.getSalePageList()) {
                    // OR-ing over the whole basket selects the item if any basket entry has the
                    // same sale page id.
                    saleItem.selected |= chosen.getSalePageId() == salePage.SalePageId;
                }
                fragment.items.add(saleItem);
                // Cards alternate columns by count: 0 left, 1 right, 2 left, and so on.
                rows.add(cards++ % 2 == 0
                        ? new PromotionListItem.LeftPaddedSalePageItem(salePage, fragment.fromShoppingCart)
                        : new PromotionListItem.RightPaddedSalePageItem(salePage, fragment.fromShoppingCart));
            }
        }
        // An odd count leaves the last left card alone in its row; e.g. 3 cards end with a spacer
        // filling the right column.
        if (cards % 2 == 1) {
            rows.add(new PromotionListItem.SpacerItem());
        }
        fragment.adapter.notifyDataSetChanged();
        PromotionDetailFragment.hideProgress(fragment);
    }
}
