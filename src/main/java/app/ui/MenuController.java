package app.ui;

/**
 * Holds the optional option-menu helpers of the login screens. Each part is used only when it
 * has been set.
 */
public class MenuController {

    public static volatile MenuController instance;
    public MenuHelper menuHelper;
    public Delegate delegate;

    public static MenuController getInstance() {
        if (instance == null) {
            synchronized (MenuController.class) {
                if (instance == null) {
                    instance = new MenuController();
                }
            }
        }
        return instance;
    }

    /** Hides single menu entries. */
    public interface MenuHelper {
        void hideSearch();

        void hideShare();

        void hideCart();
    }

    /** Shows, hides and clears the option entries. */
    public interface Delegate {
        void hideOptions();

        void showOptions();

        void clearOptions();
    }
}
