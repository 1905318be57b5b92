/*
 * Inflates an offline banner into itself in every constructor, with a retry button and a close
 * button, a progress bar and a decorative strip. The retry button is shown only when
 * BuildVariantChecker enables it. The colours are fixed white and black, and the backgrounds are
 * built in code as rounded GradientDrawables. The click listeners receive this view, and host code
 * supplies an OnOfflineClickListener through the setter.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Offline view with a retry button and a close button.
 */
public class OfflineBannerView extends ForegroundLayout {

    /**
     * Public so that callers can show or hide loading; it is assigned in initViews.
     */
    public ProgressBar progressBar;
    private TextView retryButton;
    private TextView closeButton;
    /**
     * Null until setOnOfflineClickListener is called.
     */
    OnOfflineClickListener offlineListener;

    public OfflineBannerView(Context context) {
        super(context);
        initViews();
    }

    public OfflineBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OfflineBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void setOnOfflineClickListener(OnOfflineClickListener listener) {
        offlineListener = listener;
    }

    private void initViews() {
        BuildVariantChecker checker = new BuildVariantChecker();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the layout's views become children of this banner and rootView
        // is the banner itself.
        View rootView = inflater.inflate(R.layout.ns_view_offline_banner, this, true);

        TextView brandName    = (TextView) rootView.findViewById(R.id.ns_offline_brand_name);
        TextView offlineText  = (TextView) rootView.findViewById(R.id.ns_offline_text);
        View holder           = rootView.findViewById(R.id.ns_offline_view_holder);
        View decorator        = rootView.findViewById(R.id.ns_offline_view_decorator);
        progressBar           = (ProgressBar) rootView.findViewById(R.id.ns_offline_progress_bar);

        retryButton = (TextView) rootView.findViewById(R.id.ns_offline_retry);
        // GONE removes the retry button from layout entirely, rather than leaving an empty gap.
        if (checker.isEnabled()) {
            retryButton.setVisibility(View.VISIBLE);
        } else {
            retryButton.setVisibility(View.GONE);
        }
        // The click listener is attached even when the button is hidden, so making it visible
        // later needs no rewiring.
        retryButton.setOnClickListener(new OfflineRetryClick(this));

        closeButton = (TextView) rootView.findViewById(R.id.ns_offline_close);
        closeButton.setOnClickListener(new OfflineBannerCloseListener(this));

        // Colors
        TorlaNixApplication.getAppResources();
        brandName.setTextColor(Color.WHITE);
        TorlaNixApplication.getAppResources();
        offlineText.setTextColor(Color.WHITE);
        TorlaNixApplication.getAppResources();
        holder.setBackgroundColor(Color.BLACK);
        TorlaNixApplication.getAppResources();
        retryButton.setTextColor(Color.WHITE);
        TorlaNixApplication.getAppResources();
        closeButton.setTextColor(Color.BLACK);

        // Backgrounds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Both gradient stops are black, so the strip is painted solid black.
            int[] gradientColors = new int[2];
            TorlaNixApplication.getAppResources();
            gradientColors[0] = Color.BLACK;
            TorlaNixApplication.getAppResources();
            gradientColors[1] = Color.BLACK;
            decorator.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors));
            retryButton.setBackground(createOutlineBackground());
            closeButton.setBackground(createFilledBackground());
        } else {
            int[] gradientColors = new int[2];
            TorlaNixApplication.getAppResources();
            gradientColors[0] = Color.BLACK;
            TorlaNixApplication.getAppResources();
            gradientColors[1] = Color.BLACK;
            decorator.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors));
            retryButton.setBackgroundDrawable(createOutlineBackground());
            closeButton.setBackgroundDrawable(createFilledBackground());
        }
    }

    /** Outline style: transparent fill with white border, for the retry button. */
    private GradientDrawable createOutlineBackground() {
        GradientDrawable d = new GradientDrawable();
        // The stroke is 4 dp, truncated to px. For example, density 2.0 gives 8 px, 3.0 gives
        // 12 px and 0.75 gives 3 px.
        int strokePx = (int) (4 * getContext().getResources().getDisplayMetrics().density);
        TorlaNixApplication.getAppResources();
        d.setStroke(strokePx, Color.WHITE);
        d.setColor(Color.TRANSPARENT);
        // The corner radius is in raw pixels, not dp, so the ends are fully round only while the
        // button is at most 180 px tall.
        d.setCornerRadius(90);
        return d;
    }

    /** Filled style: white fill with white border, for the close button. */
    private GradientDrawable createFilledBackground() {
        GradientDrawable d = new GradientDrawable();
        // Same 4 dp stroke as the outline style, so both buttons have equal border widths at any
        // density.
        int strokePx = (int) (4 * getContext().getResources().getDisplayMetrics().density);
        TorlaNixApplication.getAppResources();
        d.setStroke(strokePx, Color.WHITE);
        TorlaNixApplication.getAppResources();
        d.setColor(Color.WHITE);
        d.setCornerRadius(90);
        return d;
    }

    /** Callback interface for offline button actions. */
    public interface OnOfflineClickListener {
        void onOfflineRetry();
        void onOfflineDismiss();
    }
}
