package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

/**
 * One activity of the side menu's activity group (extra activityId), loaded from the server.
 */
public class ActivityListFragment extends BaseActivity {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.side_list_page);
        final View progressBar = findViewById(R.id.side_list_progress);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.side_list)).setAdapter(adapter);
        this.subscriptions.add(TorlaNixApiClient.fetchActivityDetail(getIntent().getIntExtra("activityId", 0), 854)
                .subscribe(new BaseSubscriber<ActivityDetail>() {
                    @Override
                    public void onNext(ActivityDetail detail) {
                        progressBar.setVisibility(View.GONE);
                        if (detail.Data != null) {
                            setTitle(detail.Data.getActivityName());
                            adapter.add(detail.Data.getActivityName());
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.subscriptions.unsubscribe();
    }
}
