package app.ui;

/**
 * Time values shown by countdown rows.
 */
public final class CountdownModels {

    private CountdownModels() {
    }

    /**
     * The time left, split into days, hours, minutes and seconds.
     */
    public static final class Countdown {
        public long days;
        public long hours;
        public long minutes;
        public long seconds;

        /** The time from now until end, split into its units; none once end has passed. */
        public static Countdown until(long end, long now) {
            long left = Math.max(0, end - now) / 1000;
            Countdown countdown = new Countdown();
            countdown.days = left / 86400;
            countdown.hours = left / 3600 % 24;
            countdown.minutes = left / 60 % 60;
            countdown.seconds = left % 60;
            return countdown;
        }
    }
}
