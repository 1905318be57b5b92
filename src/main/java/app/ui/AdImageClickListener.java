package app.ui;

import android.view.View;

/**
 * A tap on the login page's ad image: reported like the home page's ad taps.
 */
final class AdImageClickListener implements View.OnClickListener {
    private LoginFragment2 fragment;

    AdImageClickListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsHelper.trackEvent("\u767b\u5165\u9801\u7248\u4f4d", "ad_click", "SpLoginAdMobile");
    }
}
