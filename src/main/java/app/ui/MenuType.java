package app.ui;

/** The side menu sections that BrandConfig.menuOrder names. */
public enum MenuType {
    Category, InfoModule, RetailStore
}
