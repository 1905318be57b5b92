/*
 * Shows a promotion countdown as separate tens and ones digits for days, hours and minutes,
 * picking the units to show from the time left. bind calls getCountdownState to classify the
 * countdown. It then makes every digit and label visible and resets the row height, hides the
 * units that state leaves out, and writes the digits. setDigits fills each tens view and hides it
 * when the tens digit is zero.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class CountdownViewHolder {
    /**
     * The row view; bind casts its layout params to RecyclerView.LayoutParams, so it must sit
     * inside a RecyclerView or bind throws ClassCastException.
     */
    private final View itemView;
    private final TextView dayTens;
    private final TextView dayOnes;
    private final TextView daysLabel;
    private final TextView hourTens;
    private final TextView hourOnes;
    private final TextView hoursLabel;
    private final TextView minuteTens;
    private final TextView minuteOnes;
    private final TextView minutesLabel;

    public CountdownViewHolder(View itemView) {
        this.itemView = itemView;

        dayTens = (TextView) itemView.findViewById(R.id.promotion_countdown_day_tens);
        dayOnes = (TextView) itemView.findViewById(R.id.promotion_countdown_day_ones);
        daysLabel = (TextView) itemView.findViewById(R.id.promotion_countdown_days_text);
        hourTens = (TextView) itemView.findViewById(R.id.promotion_countdown_hour_tens);
        hourOnes = (TextView) itemView.findViewById(R.id.promotion_countdown_hour_ones);
        hoursLabel = (TextView) itemView.findViewById(R.id.promotion_countdown_hours_text);
        minuteTens = (TextView) itemView.findViewById(R.id.promotion_countdown_minute_tens);
        minuteOnes = (TextView) itemView.findViewById(R.id.promotion_countdown_minute_ones);
        minutesLabel = (TextView) itemView.findViewById(R.id.promotion_countdown_minutes_text);
    }

    public final void bind(CountdownModels.Countdown countdown) {
        final int state = getCountdownState(countdown);

        // Every view is made visible again first, undoing GONE states left on a reused row by an
        // earlier bind, before the new state hides its own set.
        dayTens.setVisibility(View.VISIBLE);
        dayOnes.setVisibility(View.VISIBLE);
        daysLabel.setVisibility(View.VISIBLE);

        hourTens.setVisibility(View.VISIBLE);
        hourOnes.setVisibility(View.VISIBLE);
        hoursLabel.setVisibility(View.VISIBLE);

        minuteTens.setVisibility(View.VISIBLE);
        minuteOnes.setVisibility(View.VISIBLE);
        minutesLabel.setVisibility(View.VISIBLE);

        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)itemView
                .getLayoutParams();
        // The height goes back to wrap content on each bind, so a height set elsewhere on this row
        // does not carry over.
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(layoutParams);

        final long days = countdown.days;
        final long hours = countdown.hours;
        final long minutes = countdown.minutes;

        // Each unit goes to its own digits; NONE keeps the previous text.
        switch (state) {
            // Only days show, e.g. 15 days gives tens "1" and ones "5".
            case CountdownState.DAYS:
                setDigits(dayTens, days);
                dayOnes.setText(String.valueOf(days % 10));
                hourTens.setVisibility(View.GONE);
                hourOnes.setVisibility(View.GONE);
                hoursLabel.setVisibility(View.GONE);
                minuteTens.setVisibility(View.GONE);
                minuteOnes.setVisibility(View.GONE);
                minutesLabel.setVisibility(View.GONE);
                break;
            // Reached only with days at 0, so the day tens view is hidden and the day ones view
            // reads "0". Hours and minutes both show, e.g. 5 h 7 min gives hour ones "5" and
            // minute ones "7", with both tens views hidden.
            case CountdownState.HOURS:
                setDigits(dayTens, days);
                dayOnes.setText(String.valueOf(days % 10));
                setDigits(hourTens, hours);
                hourOnes.setText(String.valueOf(hours % 10));
                setDigits(minuteTens, minutes);
                minuteOnes.setText(String.valueOf(minutes % 10));
                break;
            // Days are hidden; e.g. 2 h 15 min gives hour ones "2" and minutes "1" and "5".
            case CountdownState.MINUTES:
                dayTens.setVisibility(View.GONE);
                dayOnes.setVisibility(View.GONE);
                daysLabel.setVisibility(View.GONE);
                setDigits(hourTens, hours);
                hourOnes.setText(String.valueOf(hours % 10));
                setDigits(minuteTens, minutes);
                minuteOnes.setText(String.valueOf(minutes % 10));
                break;
            // Both states show only minutes; in FRAMES minutes are 0, so just the ones view
            // reading "0" remains.
            case CountdownState.SECONDS:
            case CountdownState.FRAMES:
                dayTens.setVisibility(View.GONE);
                dayOnes.setVisibility(View.GONE);
                daysLabel.setVisibility(View.GONE);
                hourTens.setVisibility(View.GONE);
                hourOnes.setVisibility(View.GONE);
                hoursLabel.setVisibility(View.GONE);
                setDigits(minuteTens, minutes);
                minuteOnes.setText(String.valueOf(minutes % 10));
                break;
        }
    }

    /**
     * Writes time / 10 into the tens view and hides it when that is 0: 7 shows no tens digit, 42
     * shows "4", and 125 puts "12" here.
     */
    private static void setDigits(TextView tensView, long time) {

        long tens = time / 10;
        if (tens == 0) {
            tensView.setVisibility(View.GONE);
        } else {
            tensView.setVisibility(View.VISIBLE);
        }

        tensView.setText(String.valueOf(tens));
    }

    /**
     * The first matching rule wins: any whole day gives DAYS, 3 to 23 hours HOURS, 1 or 2 hours
     * MINUTES, under an hour with a minute or more SECONDS, only seconds left FRAMES, and anything
     * else NONE. For example, 0 days and 2 hours gives MINUTES.
     */
    public static int getCountdownState(CountdownModels.Countdown countdown) {
        final long days = countdown.days;
        final long hours = countdown.hours;
        final long minutes = countdown.minutes;
        final long seconds = countdown.seconds;

        if (days >= 1)
            return CountdownState.DAYS;
        else if (hours < 24 && hours >= 3)
            return CountdownState.HOURS;
        else if (hours < 3 && hours >= 1)
            return CountdownState.MINUTES;
        else if (hours < 1 && minutes >= 1)
            return CountdownState.SECONDS;
        else if (hours == 0 && minutes == 0 && seconds > 0)
            return CountdownState.FRAMES;
        else
            return CountdownState.NONE;
    }

    public static final class CountdownState {
        public static final int DAYS = 1;
        public static final int HOURS = 2;
        public static final int MINUTES = 3;
        public static final int SECONDS = 4;
        public static final int FRAMES = 5;
        public static final int NONE = 6;
        private static final int[] STATES = {
                DAYS,
                HOURS,
                MINUTES,
                SECONDS,
                FRAMES,
                NONE,
        };
        /**
         * Returns a copy, so changing the result cannot alter STATES.
         */
        public static int[] getStates() {
            return STATES.clone();
        }

        protected CountdownState() {
        }
    }
}
