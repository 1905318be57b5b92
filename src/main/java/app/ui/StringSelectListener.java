package app.ui;

/**
 * Hears a string chosen from a list.
 */
interface StringSelectListener {
    void onSelected(String str);
}
