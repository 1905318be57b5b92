package app.ui;

/**
 * The info module kinds (articles, albums, videos). The constant's name is the module's title key
 * in BrandConfig.configValues and the data type in share links; titleId is the title the app
 * gives a module that the brand does not name.
 */
public enum InfoModuleType {
    ARTICLE(R.string.info_module_article), ALBUM(R.string.info_module_album), VIDEO(R.string.info_module_video);

    final int titleId;

    InfoModuleType(int titleId) {
        this.titleId = titleId;
    }

    /** The brand's title for the module, else the app's own. */
    String getTitle() {
        String title = BrandConfig.configValues.get(name());
        return title == null || title.isEmpty() ? TorlaNixApplication.getAppResources().getString(this.titleId) : title;
    }
}
