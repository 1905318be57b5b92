/*
 * Lists the consumption records passed in its arguments, one formatted line each, in list order;
 * the page's spinner is hidden since no loading happens.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.data.model.memberzone.ConsumeRecord;

import java.util.ArrayList;

/**
 * The member's consumption records that ConsumeDataClickListener hands over: day, store and
 * amount of each.
 */
public class ConsumeRecordFragment extends RxBaseFragment {
    /**
     * ContentRedirectActivity also checks this key to pick this page when no page is named.
     */
    static final String EXTRA_RECORDS = "memberzone.other.comsume.data";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.side_list_page, container, false);
        view.findViewById(R.id.side_list_progress).setVisibility(View.GONE);
        getActivity().setTitle(R.string.user_member_history);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        // Arguments holding this list are required; without them the loop throws
        // NullPointerException.
        ArrayList<ConsumeRecord> records = getArguments().getParcelableArrayList(EXTRA_RECORDS);
        for (ConsumeRecord record : records) {
            // Each line fills a string resource with date, store name and formatted amount.
            adapter.add(getString(R.string.member_consume_record_line, record.Date, record.StoreName,
                    PriceFormatter.format(record.Amount)));
        }
        ((ListView) view.findViewById(R.id.side_list)).setAdapter(adapter);
        return view;
    }
}
