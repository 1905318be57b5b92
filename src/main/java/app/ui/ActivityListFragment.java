/*
 * Shows one activity loaded from the server. onCreate asks for its detail by the activityId extra,
 * which is 0 when absent; when the answer carries Data, show fills the layout with pictures, name,
 * period, content and item rows. The shown activity is kept in a field, so the share menu item
 * acts only after loading. The request's subscription is held in a CompositeSubscription that is
 * unsubscribed in onDestroy, which stops delivery to a destroyed page.
 */
package app.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.activity.ActivityDetailtData;
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

/**
 * One activity of the side menu's activity group (extra activityId), loaded from the server: its
 * pictures, name, period, text and items. Share sends the activity's link (ActivityContent).
 */
public class ActivityListFragment extends BaseActivity {
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Stays null until show runs, and onOptionsItemSelected checks it before sharing.
     */
    private ActivityDetailtData activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        this.subscriptions.add(TorlaNixApiClient.fetchActivityDetail(getIntent().getIntExtra("activityId", 0), 854)
                .subscribe(new BaseSubscriber<ActivityDetail>() {
                    @Override
                    public void onNext(ActivityDetail detail) {
                        // The progress view is hidden on every answer, even one without Data, so
                        // an empty answer leaves a blank page rather than a spinner.
                        findViewById(R.id.activity_detail_progress).setVisibility(View.GONE);
                        if (detail.Data != null) {
                            show(detail.Data);
                        }
                    }
                }));
    }

    /**
     * Views are appended to the containers, not replaced, so each call adds another set of
     * pictures and rows.
     */
    private void show(ActivityDetailtData activity) {
        this.activity = activity;
        setTitle(activity.getActivityName());
        LinearLayout pictures = (LinearLayout) findViewById(R.id.activity_detail_pictures);
        // Each picture gets its own full-width ImageView with adjustViewBounds, so its height
        // follows the image's aspect ratio; ImageLoader fills it.
        for (String url : activity.getImageList()) {
            ImageView picture = new ImageView(this);
            picture.setAdjustViewBounds(true);
            pictures.addView(picture, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageLoader.with(this).load(url, picture);
        }
        ((TextView) findViewById(R.id.activity_detail_name)).setText(activity.getActivityName());
        ((TextView) findViewById(R.id.activity_detail_period)).setText(
                getString(R.string.activity_period, activity.getStartDate(), activity.getEndDate()));
        ((TextView) findViewById(R.id.activity_detail_content)).setText(activity.getContent());
        LinearLayout items = (LinearLayout) findViewById(R.id.activity_detail_items);
        // One InfoModuleView row per item, added in list order.
        for (InfoModuleCommonDetailDataItemList item : activity.getItemList()) {
            InfoModuleView row = new InfoModuleView(this);
            row.setItem(item);
            items.addView(row);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.info_share, menu);
        return true;
    }

    /** Offers the activity (its name and link, ShareContent.ActivityContent) in the share dialog. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Taps before loading, or on other items, fall through to the default handling.
        if (item.getItemId() == R.id.info_share && this.activity != null) {
            new ShareDialog(this).show(this.activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here drops any answer still in flight, so onNext cannot touch views of the
        // destroyed activity.
        this.subscriptions.unsubscribe();
    }
}
