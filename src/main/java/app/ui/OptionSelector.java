package app.ui;

/**
 * Picker of a sale page option (SelectedOption).
 */
public interface OptionSelector {

    /** Told the newly selected option and its count. */
    interface OnDataChangedListener {
        void onDataChanged(SelectedOption item, int count);
    }
}
