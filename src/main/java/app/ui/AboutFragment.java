/*
 * Builds the about page as a single centred TextView made in code, with no layout: the app name on
 * the first line, and the version line with the package's version name on the second.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The about page: the shop app's name and version.
 */
public class AboutFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        String version = "";
        // If the package manager cannot find this app's own package, the version stays an empty
        // string, so the label still shows.
        try {
            version = inflater.getContext().getPackageManager()
                    .getPackageInfo(inflater.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        textView.setText(getString(R.string.app_name) + "\n" + getString(R.string.home_sidebar_version, version));
        return textView;
    }
}
