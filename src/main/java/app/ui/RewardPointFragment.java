/*
 * Loads the member's points and the activity list together on each resume, then filters the list
 * by the selected tab. TYPES maps a tab position to an activity Type. The shown list mirrors the
 * adapter's rows, so a tapped row finds its activity. Gift activities open the gift list with the
 * member's points; Location activities open the picture and barcode page.
 */
package app.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.data.model.reward.RewardPointDetailRoot.RewardPointActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

/**
 * The member's reward points and the shop's reward point activities, in store and for gifts, one
 * tab each; rewardpointFragment.tab.key picks the tab shown first. A tap opens the activity: its
 * picture and the member's barcode to show in store, or its gifts.
 */
public class RewardPointFragment extends RxBaseFragment implements TabLayout.OnTabSelectedListener,
        AdapterView.OnItemClickListener {
    /** The activity type of each tab. */
    private static final String[] TYPES = {"Location", "Gift"};
    private TabLayout tabs;
    private TextView pointsText;
    private ProgressBar progressBar;
    private ArrayAdapter<String> adapter;
    /**
     * All activities from the last load; each load replaces it, and show() filters it.
     */
    private ArrayList<RewardPointActivity> activities = new ArrayList<>();
    /**
     * The activities of the current tab, kept in the adapter's row order.
     */
    private final ArrayList<RewardPointActivity> shown = new ArrayList<>();
    private int myPoints;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reward_point_page, container, false);
        getActivity().setTitle(R.string.sidebar_rewardpoint);
        this.tabs = (TabLayout) view.findViewById(R.id.reward_point_tabs);
        this.tabs.addTab(this.tabs.newTab().setText(R.string.reward_point_tab_location));
        this.tabs.addTab(this.tabs.newTab().setText(R.string.reward_point_tab_gift));
        // The starting tab is selected before the listener is added, so show() does not run before
        // any data exists; only 0 and 1 name one of the two tabs added above.
        this.tabs.getTabAt(getArguments().getInt("rewardpointFragment.tab.key")).select();
        this.tabs.addOnTabSelectedListener(this);
        this.pointsText = (TextView) view.findViewById(R.id.reward_point_mine);
        this.progressBar = (ProgressBar) view.findViewById(R.id.reward_point_progress);
        this.adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ListView list = (ListView) view.findViewById(R.id.reward_point_list);
        list.setAdapter(this.adapter);
        list.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // zip waits for both requests and pairs their results in one SimpleEntry, so onNext runs
        // once, with the points as key and the activities as value.
        addSubscription(Observable.zip(TorlaNixApiClient.fetchMemberRewardPoint(854), TorlaNixApiClient.fetchRewardPointDetail(854),
                AbstractMap.SimpleEntry::new).subscribe(new BaseSubscriber<Map.Entry<MemberRewardPointRoot, RewardPointDetailRoot>>() {
            @Override
            public void onNext(Map.Entry<MemberRewardPointRoot, RewardPointDetailRoot> loaded) {
                // A guest's points are refused: the server's message stands in their place.
                MemberRewardPointRoot points = loaded.getKey();
                // With no Data the points count as 0, and that 0 is also what the gift list
                // receives.
                myPoints = points.Data == null ? 0 : points.Data.Point;
                activities = loaded.getValue().Data;
                pointsText.setText(points.Data == null ? points.Message : getString(R.string.g1_reward_my_points, myPoints));
                progressBar.setVisibility(View.GONE);
                show();
            }
        }));
    }

    /** The activities of the selected tab, each with its description. */
    private void show() {
        this.shown.clear();
        this.adapter.clear();
        for (RewardPointActivity activity : this.activities) {
            // The selected tab's index picks the type: tab 0 keeps Location and tab 1 keeps Gift,
            // so any other type appears on neither tab.
            if (TYPES[this.tabs.getSelectedTabPosition()].equals(activity.Type)) {
                this.shown.add(activity);
                this.adapter.add(activity.Title + "\n" + activity.Description);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switching tabs filters the loaded activities again without a new request.
        show();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes shown, which was filled in step with the adapter.
        RewardPointActivity activity = this.shown.get(position);
        // Gift rows open the gift list with the member's points; Location rows open the picture
        // and barcode page.
        if (TYPES[1].equals(activity.Type)) {
            ActivityNavigator.buildRewardPointGiftList(myPoints, activity.Gifts, activity.Title, activity.Id).start(getActivity());
        } else {
            ActivityNavigator.buildRewardLocation(activity.Title, activity.ImageUrl, activity.Barcode, activity.BarcodeType,
                    activity.Id).start(getActivity());
        }
    }
}
