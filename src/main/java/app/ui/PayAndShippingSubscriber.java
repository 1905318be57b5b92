/*
 * Receives the shop's pay and shipping types for ShopCategoryPresenter. It passes them to the
 * presenter's view only when the return code is API0001 and the data is non-null. Either way it
 * then marks this load done and calls onDataLoaded.
 */
package app.ui;

import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;

final class PayAndShippingSubscriber
        extends NetworkErrorSubscriber {
    private ShopCategoryPresenter parent;

    PayAndShippingSubscriber(ShopCategoryPresenter parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onNext(Object returnValue) {
        ShopPayTypeAndShippingTypeList shopPayTypeAndShippingTypeList = (ShopPayTypeAndShippingTypeList) returnValue;
        if ((ApiReturnCode.API0001.toString().equals(shopPayTypeAndShippingTypeList.ReturnCode)) && (shopPayTypeAndShippingTypeList.Data != null)) {
            PayAndShippingView view = (PayAndShippingView) parent.payAndShippingViewRef.view;
            view.setPayAndShipping(shopPayTypeAndShippingTypeList.Data);
        }
        this.parent.payAndShippingLoaded = true;
        this.parent.onDataLoaded();
    }
}
