package app.ui;

/**
 * An Activity that holds the side menu in a drawer and can close it.
 */
public interface SideBarHost {
    void closeSideBar();
}
