/*
 * Builds a lookup table from CountdownViewHolder.CountdownState constants to slots 1 to 4, filled
 * once when the class is first initialized.
 */
package app.ui;

final class OrdinalMap {
    /**
     * The array is sized to the number of states. Slot 0 is never written and stays 0, and with
     * fewer than five states the fixed indexes below throw ArrayIndexOutOfBoundsException during
     * class initialization.
     */
    static final int[] ordinalIndex = new int[CountdownViewHolder.CountdownState.getStates().length];

    // Each field read fails with NoSuchFieldError when that state is missing at runtime
    static {
        try {
            // The value read is discarded; only the field access matters.
            int state = CountdownViewHolder.CountdownState.HOURS;
            ordinalIndex[1] = 1;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            int state = CountdownViewHolder.CountdownState.MINUTES;
            ordinalIndex[2] = 2;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            int state = CountdownViewHolder.CountdownState.SECONDS;
            ordinalIndex[3] = 3;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            int state = CountdownViewHolder.CountdownState.FRAMES;
            ordinalIndex[4] = 4;
        } catch (NoSuchFieldError e) {
            ;
        }

    }
}
