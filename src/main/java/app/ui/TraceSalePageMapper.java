package app.ui;

import com.torlanix.data.model.trace.TraceSalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * After the favourites are merged into the member's account, loads the member's trace list.
 */
final class TraceSalePageMapper implements Func1<String, Observable<TraceSalePageList>> {
    private LoginFinisher manager;

    TraceSalePageMapper(LoginFinisher manager) {
        this.manager = manager;
    }

    @Override
    public final Observable<TraceSalePageList> call(String result) {
        manager.isMerge = true;
        return TorlaNixApiClient.fetchDataList(854);
    }
}
