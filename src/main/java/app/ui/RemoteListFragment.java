/*
 * Gives subclasses a list page where they only supply load() and lines(). onResume shows the
 * progress and subscribes to load(), and show() replaces the adapter's rows with the new lines.
 * The subscription goes through addSubscription, so it is cancelled when the fragment stops.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.List;

import rx.Observable;

/**
 * A page that loads its entries from the shop's server on every resume and lists one line each.
 */
public abstract class RemoteListFragment<T> extends RxBaseFragment {
    ArrayAdapter<String> adapter;
    ProgressBar progressBar;

    abstract Observable<T> load();

    abstract List<String> lines(T result);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.side_list_page, container, false);
        this.progressBar = (ProgressBar) view.findViewById(R.id.side_list_progress);
        this.adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.side_list)).setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.progressBar.setVisibility(View.VISIBLE);
        // Each resume asks again, so coming back to the page refreshes it.
        addSubscription(load().subscribe(new BaseSubscriber<T>() {
            @Override
            public void onNext(T result) {
                show(lines(result));
            }

            @Override
            public void onError(Throwable e) {
                // On error the progress is hidden and the lines from the last successful load
                // stay.
                super.onError(e);
                progressBar.setVisibility(View.GONE);
            }
        }));
    }

    final void show(List<String> lines) {
        this.progressBar.setVisibility(View.GONE);
        // Clearing first keeps a repeated load from doubling the rows.
        this.adapter.clear();
        this.adapter.addAll(lines);
    }
}
