/*
 * Shows a list built from the extras, without any request: a first row with the member's points,
 * then one row per gift with its name and points.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.data.model.reward.RewardPointDetailRoot;

import java.util.ArrayList;

/**
 * The gifts of a reward point activity, as handed over in the extras, each with the points it
 * takes, under the member's points.
 */
public class RewardPointGiftFragment extends RxBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.side_list_page, container, false);
        // Nothing loads here, so the shared layout's progress bar is hidden at once.
        view.findViewById(R.id.side_list_progress).setVisibility(View.GONE);
        // Missing arguments become an empty bundle; the title is then null and the points read as
        // 0.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        getActivity().setTitle(args.getString("reward.point.gift.list.title"));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        adapter.add(getString(R.string.g1_reward_my_points, args.getInt("reward.point.gift.list.mypoint")));
        ArrayList<RewardPointDetailRoot.Gift> gifts = args.getParcelableArrayList("reward.point.gift.list.data");
        // Gift rows follow the points row in the order the extras hold them.
        for (RewardPointDetailRoot.Gift gift : gifts) {
            adapter.add(getString(R.string.side_reward_point_line, gift.Name, gift.Point));
        }
        ((ListView) view.findViewById(R.id.side_list)).setAdapter(adapter);
        return view;
    }
}
