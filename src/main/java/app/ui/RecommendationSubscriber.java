/*
 * Handles recommendation replies for RecommendationFragment. On success it stops the refresh
 * indicator for pull-to-refresh loads and shows the result. On error it runs the base handling
 * first, then hides the indicator for refresh loads.
 */
package app.ui;

import com.torlanix.data.model.infomodule.InfoModuleRecommandation;

final class RecommendationSubscriber extends NetworkErrorSubscriber {
    private RecommendationFragment fragment;
    private boolean isRefresh;

    RecommendationSubscriber(RecommendationFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onNext(Object response) {
        InfoModuleRecommandation recommendations = (InfoModuleRecommandation) response;
        if (isRefresh) {
            RecommendationFragment.stopRefreshing(this.fragment);
        }

        RecommendationFragment.showRecommendations(this.fragment, recommendations);
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        if(isRefresh) {
            RecommendationFragment.hideRefreshing(this.fragment);
        }
    }
}
