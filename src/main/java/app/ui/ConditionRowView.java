/*
 * A vertical row of title, horizontal progress bar and value text, added in that order, showing
 * one tier condition against its target.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One upgrade condition of a tier: its title and how far the member has come towards its value.
 */
public class ConditionRowView extends LinearLayout {
    private TextView titleText;
    private TextView valueText;
    private ProgressBar progressBar;

    public ConditionRowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleText = new TextView(context);
        addView(titleText);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // MATCH_PARENT width makes the bar span the whole row.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        valueText = new TextView(context);
        addView(valueText);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /** Shows current against target, e.g. "1,200 / 5,000". */
    public void setCondition(double current, int target) {
        progressBar.setMax(target);
        // The progress is clamped to target, so overshooting fills the bar, and the cast drops the
        // fraction: 1200.7 of 5000 sets 1200.
        progressBar.setProgress((int) Math.min(current, target));
        // The text uses the unclamped current, so 6000 against 5000 shows both numbers while the
        // bar is full.
        valueText.setText(PriceFormatter.format(current) + " / " + PriceFormatter.format(target));
    }
}
