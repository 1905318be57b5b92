/*
 * Maps one basket sale page to an add-to-cart request for the repository's shop, carrying the page
 * id, SKU id and quantity. Because it returns an Observable, it fits flatMap over the basket's
 * pages.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Adds one basket sale page to the shopping cart.
 */
final class AddToCartFunc implements Func1<BasicBasketSalePageList, Observable<ReturnCode>> {
    private final BasketRepository apiSubscriber;

    AddToCartFunc(BasketRepository apiSubscriber) {
        this.apiSubscriber = apiSubscriber;
    }

    @Override
    public final Observable<ReturnCode> call(BasicBasketSalePageList salePage) {
        // The shop id is read from the repository on each call, not fixed at construction.
        return TorlaNixApiClient.addToShoppingCart(BasketRepository.getShopId(apiSubscriber),
                salePage.getSalePageId(), salePage.getSaleProductSKUId(), salePage.getQty());
    }
}
