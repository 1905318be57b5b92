package app.ui;

import android.view.View;

/**
 * The offline banner's retry button: shows the progress bar and lets the listener retry.
 */
final class OfflineRetryClick implements View.OnClickListener {
    private final OfflineBannerView holder;

    OfflineRetryClick(OfflineBannerView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (this.holder.offlineListener != null) {
            this.holder.progressBar.setVisibility(View.VISIBLE);
            this.holder.offlineListener.onOfflineRetry();
        }
    }
}
