package app.ui;

import android.os.Bundle;

/** A section title; it opens nothing. */
public final class MenuItemSection extends MenuItemWithFragment {
    public MenuItemSection(String title) {
        super(title, 0, null, new Bundle());
    }
}
