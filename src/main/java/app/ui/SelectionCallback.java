package app.ui;

import java.util.ArrayList;

/**
 * Hears changes of a multi-choice list and of its search text.
 */
interface SelectionCallback {
    void onSelectionChanged(ArrayList<ListItem> selected, ArrayList<ListItem> unSelected, boolean clicked);

    void onSearchTextChanged(String text);
}
