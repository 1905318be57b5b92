package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Puts its sale page into the shop's cart, one piece of the SKU chosen a tap.
 */
public class CartButton extends Button implements View.OnClickListener {
    private int salePageId;
    private CartModeOptions mode;
    private CartActionListener listener;

    /**
     * Told when adding to the cart starts and when it is done.
     */
    interface CartActionListener {
        void onCartComplete();

        void onCartStart();
    }

    /**
     * How the button presents itself: add only, or add with the quantity in the cart.
     */
    abstract static class CartModeOptions {
        static final class CartModeAddOnly extends CartModeOptions {
        }

        static final class CartModeWithQuantity extends CartModeOptions {
        }
    }

    public CartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setMode(CartModeOptions mode) {
        this.mode = mode;
    }

    public void setSalePageId(int salePageId) {
        this.salePageId = salePageId;
    }

    public void setCartActionListener(CartActionListener listener) {
        this.listener = listener;
    }

    /** The SKU is chosen first; the server's answer shows, and a success is reported. */
    @Override
    public void onClick(View v) {
        listener.onCartStart();
        TorlaNixApiClient.fetchSalePage(salePageId).subscribe(new SkuChooser((FragmentActivity) getContext(), new SkuChooser.Listener() {
            @Override
            public void onSkuChosen(int skuId, String name) {
                TorlaNixApiClient.addToShoppingCart(854, salePageId, skuId, 1).subscribe(new BaseSubscriber<ReturnCode>() {
                    @Override
                    public void onNext(ReturnCode returnCode) {
                        if (ApiReturnCode.API0001.name().equals(returnCode.ReturnCode)) {
                            DialogUtils.show(getContext(), returnCode.Message);
                            listener.onCartComplete();
                        } else {
                            DialogUtils.showErrorDialog(getContext(), returnCode.Message);
                        }
                    }
                });
            }
        }));
    }
}
