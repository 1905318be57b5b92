// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served here): keeps the kits it is
// started with in memory; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Kit[] kits = new Kit[0];

    public static Fabric with(Context context, Kit... started) {
        kits = started;
        return new Fabric();
    }

    public static <T extends Kit> T getKit(Class<T> type) {
        for (Kit kit : kits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }
}
