package app.ui;

/**
 * The pickup store the shopper picked in the cart's store selector.
 */
public class SelectedOption {
    final int locationId;
    final String name;

    SelectedOption(int locationId, String name) {
        this.locationId = locationId;
        this.name = name;
    }
}
