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
    }
}
