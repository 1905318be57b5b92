package app.ui;

import android.view.View;

/**
 * The offline banner's close button. Without an offline listener the click does nothing.
 * Otherwise the progress bar shows before the listener's dismiss starts.
 */
final class OfflineBannerCloseListener
        implements View.OnClickListener {
    OfflineBannerCloseListener(OfflineBannerView holder) {
        this.holder = holder;
    }

    private OfflineBannerView holder;

    @Override
    public final void onClick(View view) {
        if (this.holder.offlineListener != null) {
            this.holder.progressBar.setVisibility(View.VISIBLE);
            this.holder.offlineListener.onOfflineDismiss();
        }
    }
}
