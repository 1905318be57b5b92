package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Waits until every basket sale page is in the cart, then runs the done callback.
 */
final class AddToCartSubscriber extends BaseSubscriber<ReturnCode> {
    private final ApiSubscriber2 apiSubscriber;
    private final CheckoutDoneCallback doneCallback;

    AddToCartSubscriber(ApiSubscriber2 apiSubscriber, CheckoutDoneCallback doneCallback) {
        this.apiSubscriber = apiSubscriber;
        this.doneCallback = doneCallback;
    }

    @Override
    public void onNext(ReturnCode returnCode) {
    }

    @Override
    public void onCompleted() {
        doneCallback.onDone();
    }
}
