package app.ui;

/** A row of the info module lists: an article, album or video. */
interface InfoModuleItem {
    int getId();

    /** The module kind, e.g. "article". */
    String getType();

    String getTitle();

    String getSubtitle();

    String getImageUrl();
}
