/*
 * Shows bundled license text in a fragment: onCreateView inflates the layout, shows a title
 * message when the fragment is attached, and fills the text view with the licenses.txt asset, read
 * synchronously by readLicenses. A read failure is logged and leaves the view empty. The options
 * menu is set up through the helper that createMenuHelper returns, with both configure flags
 * false.
 */
package app.ui;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LicensesFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_licenses, container, false);
        // showMessage reads a string through the inherited context, so it is skipped while the
        // fragment is not attached.
        if (this.isAdded()) {
            MessageHelper.showMessage(this.context.getString(R.string.licenses_title), this.context);
        }
        ((TextView) v.findViewById(R.id.licenses_text)).setText(this.readLicenses());
        return v;
    }

    /**
     * Copies the whole asset into memory in 1 KB chunks and returns it as text; returns an empty
     * string when there is no activity or the asset cannot be opened or read.
     */
    private String readLicenses() {
        Activity child = this.getActivity();
        if (child == null) {
            return "";
        }
        AssetManager mgr = child.getAssets();
        InputStream file = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            file = mgr.open("licenses.txt");
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at the end of the asset, which ends the loop; with a non-empty
            // buffer it never returns 0.
            while ((len = file.read(buf)) > 0) {
                baos.write(buf, 0, len);
            }
            // The bytes are decoded with the platform default charset.
            return baos.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
                baos.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menuHelper.configure(false, false);
    }

    /**
     * Supplies the helper, wrapped around the given menu, that onCreateOptionsMenu then
     * configures.
     */
    @Override
    public final MenuHandle createMenuHelper(Menu menu) {
        return new MenuUtil.MenuBuilder(menu);
    }
}
