package app.ui;

/**
 * The info module kinds (articles, albums, videos). The constant's name is the module's title key
 * in BrandConfig.configValues and the data type in share links.
 */
public enum ModuleConfig {
    ARTICLE, ALBUM, VIDEO
}
