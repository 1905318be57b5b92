package app.ui;

import android.view.View;

/**
 * The web section's expand button: opens the section's HTML the way a tap on the page does.
 */
final class WebExpandClickListener implements View.OnClickListener {
    private WebTabHolder holder;

    WebExpandClickListener(WebTabHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.new SingleTapListener(holder.openInBrowser).onSingleTapConfirmed(null);
    }
}
