package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Waits until every basket sale page has been put into the cart, then hands the done callback the
 * first answer that was no success (null when all were).
 */
final class AddToCartSubscriber extends BaseSubscriber<ReturnCode> {
    private final BasketRepository apiSubscriber;
    private final CheckoutDoneCallback doneCallback;
    private ReturnCode failure;

    AddToCartSubscriber(BasketRepository apiSubscriber, CheckoutDoneCallback doneCallback) {
        this.apiSubscriber = apiSubscriber;
        this.doneCallback = doneCallback;
    }

    @Override
    public void onNext(ReturnCode returnCode) {
        if (failure == null && !ApiReturnCode.API0001.name().equals(returnCode.ReturnCode)) {
            failure = returnCode;
        }
    }

    @Override
    public void onCompleted() {
        doneCallback.onDone(failure);
    }
}
