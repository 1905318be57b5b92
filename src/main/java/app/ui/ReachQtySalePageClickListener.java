/*
 * Answers the two taps of a reach-quantity sale page cell. A cell tap opens the sale page with
 * only its id and title filled in. A cart tap fetches the full sale page and lets SkuChooser pick
 * a SKU. It then asks for confirmation, naming the title and the SKU. Only the positive button
 * adds one piece. On success it posts a cart count event and reloads the cart; on failure it hides
 * the progress bar and shows the server's message.
 */
package app.ui;

import android.content.DialogInterface;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Opens the sale page tapped in the reach-quantity promotion grid; its cart button, once a SKU is
 * chosen and the choice confirmed, puts one piece into the cart and reloads the cart summary, or
 * shows the server's message.
 */
final class ReachQtySalePageClickListener implements ReachQtySalePageViewHolder.Listener {
    private final ReachQtyPromotionFragment fragment;

    ReachQtySalePageClickListener(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSalePageClick(SalePageShort salePage) {
        // Only Id and Title are set; the rest of SalePageData keeps its defaults.
        SalePageData data = new SalePageData();
        data.Id = salePage.SalePageId;
        data.Title = salePage.Title;
        ActivityNavigator.openSalePage(fragment.getActivity(), null, data);
    }

    @Override
    public final void onAddToCart(final SalePageShort salePage) {
        // SkuChooser is the subscriber of the sale page fetch, so the SKU choice is offered once
        // the page data arrives.
        TorlaNixApiClient.fetchSalePage(salePage.SalePageId).subscribe(new SkuChooser(fragment.getActivity(), new SkuChooser.Listener() {
            @Override
            public void onSkuChosen(final int skuId, String name) {
                ReachQtyPromotionFragment.showConfirmDialog(fragment, fragment.getString(R.string.g2_reach_qty_confirm, salePage.Title, name),
                        new PositiveButtonListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                add(salePage.SalePageId, skuId);
                            }
                        }, new NegativeButtonListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling only closes the dialog; nothing is added.
                                dialog.dismiss();
                            }
                        });
            }
        }));
    }

    private void add(int salePageId, int skuId) {
        // Shown before the request; only the failure branch below hides it here.
        fragment.progressBar.setVisibility(android.view.View.VISIBLE);
        // Each confirmed tap adds a quantity of 1.
        TorlaNixApiClient.addToShoppingCart(854, salePageId, skuId, 1).subscribe(new BaseSubscriber<ReturnCode>() {
            @Override
            public void onNext(ReturnCode returnCode) {
                // Success means the returned code string equals the name of ApiReturnCode.API0001;
                // any other code, null included, takes the error branch.
                if (ApiReturnCode.API0001.name().equals(returnCode.ReturnCode)) {
                    EventBus.getDefault().post(new ShoppingCartCountEvent());
                    // Reloads the cart summary after the piece was added.
                    ReachQtyPromotionFragment.reloadCart(fragment);
                } else {
                    fragment.progressBar.setVisibility(android.view.View.GONE);
                    ReachQtyPromotionFragment.showErrorDialog(fragment, returnCode.Message, null);
                }
            }
        });
    }
}
