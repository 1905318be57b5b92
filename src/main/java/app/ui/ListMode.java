package app.ui;

/**
 * The layout of a sale page list, in the order of the radio banner's children: big pictures,
 * small pictures in a grid, list.
 */
public enum ListMode {
    b, s, l;

    /** The server's list mode ("big", "small", "list" or their first letter); list otherwise. */
    public static ListMode from(String listMode) {
        for (ListMode mode : values()) {
            if (listMode.toLowerCase().startsWith(mode.name())) {
                return mode;
            }
        }
        return l;
    }
}
