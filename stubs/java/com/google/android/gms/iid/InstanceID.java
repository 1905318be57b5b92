// Stand-in for com.google.android.gms.iid.InstanceID (Google Play services GCM/InstanceID, not
// served here): without Play services no token can be had, so getToken fails unless a test has
// set the token that Play services would hand out.
package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;

public class InstanceID {
    private static String token;

    public static InstanceID getInstance(Context context) {
        return new InstanceID();
    }

    /** The token that Play services would hand out from now on; null for none. */
    public static void setToken(String value) {
        token = value;
    }

    public String getToken(String authorizedEntity, String scope) throws IOException {
        if (token == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return token;
    }
}
