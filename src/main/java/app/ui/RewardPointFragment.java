package app.ui;

import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** The shop's reward point records: what each earns or costs. */
public class RewardPointFragment extends RemoteListFragment<RewardPointRoot> {

    @Override
    Observable<RewardPointRoot> load() {
        return TorlaNixApiClient.fetchRewardPointList(854);
    }

    @Override
    List<String> lines(RewardPointRoot root) {
        List<String> lines = new ArrayList<>();
        if (root.Data != null) {
            for (RewardPointRoot.RewardPoint point : root.Data) {
                lines.add(getString(R.string.side_reward_point_line, point.Title, point.Point));
            }
        }
        return lines;
    }
}
