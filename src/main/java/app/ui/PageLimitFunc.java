/*
 * Maps a count to a frontend list request with the count capped at 30: a count of 12 requests 12,
 * and 45 requests 30.
 */
package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class PageLimitFunc implements Func1 {
    private NotifyTabFragment fragment;

    PageLimitFunc(NotifyTabFragment notifyTabFragment) {
        fragment = notifyTabFragment;
    }

    public final Object call(Object paramObject) {
        Integer count = (Integer)paramObject;
        return TorlaNixApiClient.fetchFrontendList(854,
                0,
                count.intValue() < 30 ? count.intValue() : 30);
    }
}
