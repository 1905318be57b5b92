/*
 * Produces one identifier per install and keeps it in a static field, so once the field is set
 * later calls return it without touching storage. The id is looked up first in a private
 * SharedPreferences entry. Failing that, an id in a legacy file under the app's files directory is
 * read and the file is deleted, or a new id is made from the first-install time and a random long.
 * Whichever value results is written back to the preferences, so later runs find it on the first
 * path.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;
import java.util.UUID;

public final class AppsFlyerInstallation {
    /**
     * Null until getInstallationId fills it; reads and writes happen under the class lock that
     * method holds.
     */
    private static String installationId = null;

    /**
     * Reads the whole file into an array sized from length() cast to int, and decodes it with the
     * platform default charset.
     */
    private static String readFile(File file) {
        RandomAccessFile r = null;
        byte[] bytes = null;

        try {
            r = new RandomAccessFile(file, "r");
            bytes = new byte[(int) r.length()];
            r.readFully(bytes);
            r.close();
        } catch (IOException e) {
            try {
                if (null != r) r.close();
            } catch (IOException e2) {
            }
        } finally {
            try {
                if (null != r) r.close();
            } catch (IOException e) {
            }
        }
        // A failure before the array is allocated leaves bytes null, which yields an empty string
        // rather than null.
        return new String(null != bytes ? bytes : new byte[]{});
    }

    /**
     * Synchronized on the class, so concurrent first calls cannot each generate a different id.
     */
    public static synchronized String getInstallationId(Context ctx) {
        if (AppsFlyerInstallation.installationId == null) {

            SharedPreferences prefs = ctx.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);

            // Null here means no id has been saved to the preferences yet.
            String storedId = prefs.getString("AF_INSTALLATION", null);

            if (storedId != null) {
                AppsFlyerInstallation.installationId = storedId;
            } else {
                // Moves an id stored in the legacy file into the preferences.
                File installationFile = new File(ctx.getFilesDir(), "AF_INSTALLATION");
                try {
                    if (!installationFile.exists()) {
                        PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            // Example: a firstInstallTime of 1000 and a random value of -42 give
                            // the id "1000-42".
                            AppsFlyerInstallation.installationId = pInfo.firstInstallTime + "-" + Math.abs(new Random().nextLong());
                        } else {
                            // PackageInfo has no firstInstallTime before API 9, so a random UUID
                            // is used instead.
                            AppsFlyerInstallation.installationId = UUID.randomUUID().toString();
                        }
                    } else {
                        // The legacy file's contents become the id, and the file is deleted so the
                        // migration runs once.
                        AppsFlyerInstallation.installationId = readFile(installationFile);
                        installationFile.delete();
                    }
                    storedId = AppsFlyerInstallation.installationId;
                    SharedPreferences.Editor editor = ctx.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit();
                    editor.putString("AF_INSTALLATION", storedId);
                    // apply() writes asynchronously and exists only from API 9; older devices use
                    // the blocking commit().
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
                        editor.apply();
                    else
                        editor.commit();
                } catch (Exception e) {
                    // Checked failures, such as the package lookup throwing NameNotFoundException,
                    // are wrapped unchecked so callers need not declare them.
                    throw new RuntimeException(e);
                }
            }
        }
        return AppsFlyerInstallation.installationId;
    }

}
