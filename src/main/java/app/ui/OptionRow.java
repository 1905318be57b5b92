package app.ui;

/**
 * The cart row that shows the currently selected option.
 */
final class OptionRow {
    final SelectedOption option;

    OptionRow(SelectedOption option) {
        this.option = option;
    }
}
