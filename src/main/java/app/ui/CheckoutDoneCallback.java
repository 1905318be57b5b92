package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.event.ShoppingCartCountEvent;

import java.util.List;

/**
 * Runs once every basket item has been sent to the shopping cart: on success the basket is
 * emptied and the cart opens; else the server's message shows and the basket stays.
 */
final class CheckoutDoneCallback {
    private BasketCheckoutClickListener listener;

    CheckoutDoneCallback(BasketCheckoutClickListener listener) {
        this.listener = listener;
    }

    final void onDone(ReturnCode failure) {
        BasketPresenter presenter = listener.owner;
        presenter.basketView.hideLoading();
        if (failure != null) {
            DialogUtils.showErrorDialog(presenter.getContext(), failure.Message);
            return;
        }
        List<BasicBasketSalePageList> chosen = BasketPresenter.getBasketSalePages(presenter);
        while (!chosen.isEmpty()) {
            presenter.basketView.removeChosen(chosen.get(0));
        }
        EventBus.getDefault().post(new ShoppingCartCountEvent());
        ActivityNavigator.openCartPage(presenter.getContext());
    }
}
