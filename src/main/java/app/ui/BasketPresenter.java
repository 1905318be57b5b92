package app.ui;

import android.content.Context;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

import java.util.List;

/**
 * Puts the basket's sale pages into the shopping cart when the basket is checked out.
 */
final class BasketPresenter {
    private final Context context;
    final BasketView basketView;
    final BasketRepository apiSubscriber = new BasketRepository();

    BasketPresenter(Context context, BasketView basketView) {
        this.context = context;
        this.basketView = basketView;
    }

    static List<BasicBasketSalePageList> getBasketSalePages(BasketPresenter presenter) {
        return presenter.basketView.basketState.basket.getSalePageList();
    }

    Context getContext() {
        return context;
    }
}
