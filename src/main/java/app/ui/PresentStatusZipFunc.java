/*
 * Combiner that packs three present-status results, in argument order, into one
 * PresentStatusWrapper for the next step. TradeOrderSaveFunc passes it to combineLatest, so each
 * argument can be null when that status was not fetched.
 */
package app.ui;

import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.memberzone.v2.viewholder.PresentStatusWrapper;

import rx.functions.Func3;

final class PresentStatusZipFunc implements Func3<PresentStatus, PresentStatus, PresentStatus, PresentStatusWrapper> {
    private TradeOrderSaveFunc owner;

    PresentStatusZipFunc(TradeOrderSaveFunc owner) {
        this.owner = owner;
    }

    @Override
    public final PresentStatusWrapper call(final PresentStatus nonVipOpenCardPresentStatus,
                                           final PresentStatus openCardPresentStatus,
                                           final PresentStatus birthdayPresentStatus) {
        // A new wrapper is built on each call, so earlier results are never changed.
        PresentStatusWrapper presentStatusWrapper = new PresentStatusWrapper();
        presentStatusWrapper.nonVipOpenCardPresentStatus = nonVipOpenCardPresentStatus;
        presentStatusWrapper.openCardPresentStatus = openCardPresentStatus;
        presentStatusWrapper.birthdayPresentStatus = birthdayPresentStatus;
        return presentStatusWrapper;
    }
}
