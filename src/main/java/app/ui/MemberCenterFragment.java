/*
 * Lists the titles of the sale pages the member traces: load fetches the list, and lines turns
 * each page into one text row for RemoteListFragment to show.
 */
package app.ui;

import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.data.model.trace.TraceSalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** The member's favourites: the sale pages they trace. */
public class MemberCenterFragment extends RemoteListFragment<TraceSalePageList> {

    @Override
    Observable<TraceSalePageList> load() {
        return TorlaNixApiClient.fetchDataList(854);
    }

    @Override
    List<String> lines(TraceSalePageList list) {
        List<String> lines = new ArrayList<>();
        // A null data list gives an empty row list instead of failing.
        if (list.data != null) {
            for (TraceSalePage page : list.data) {
                lines.add(page.Title);
            }
        }
        return lines;
    }
}
