package app.ui;

import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Shows a promotion's sale pages in the promotion page's two-column grid.
 */
final class PromoteSalePageSubscriber extends BaseSubscriber<PromoteSalePage> {
    private final PromotionDetailFragment fragment;

    PromoteSalePageSubscriber(PromotionDetailFragment fragment, int orderTypeCount) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PromoteSalePage page) {
        if (fragment.adapter == null) {
            fragment.adapter = new BasketAdapter();
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
        fragment.adapter.items.clear();
        if (page.SalePageList != null) {
            for (SalePageShort salePage : page.SalePageList) {
                fragment.adapter.items.add(fragment.adapter.items.size() % 2 == 0
                        ? new PromotionListItem.LeftPaddedSalePageItem(salePage, fragment.fromShoppingCart)
                        : new PromotionListItem.RightPaddedSalePageItem(salePage, fragment.fromShoppingCart));
            }
        }
        fragment.adapter.notifyDataSetChanged();
        PromotionDetailFragment.access$4500(fragment);
    }
}
