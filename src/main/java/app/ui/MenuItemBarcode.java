package app.ui;

import android.os.Bundle;

/** The member barcode row; its name "BarcodeDialog" opens the barcode dialog. */
public final class MenuItemBarcode extends MenuItemWithFragment {
    public MenuItemBarcode(String title, int drawable, String navigateName, Bundle bundle) {
        super(title, drawable, navigateName, bundle);
    }
}
