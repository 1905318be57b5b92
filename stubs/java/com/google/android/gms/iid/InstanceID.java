// Stand-in for com.google.android.gms.iid.InstanceID (Google Play services GCM/InstanceID, not
// served here): without Play services no token can be had, so getToken always fails.
package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;

public class InstanceID {

    public static InstanceID getInstance(Context context) {
        return new InstanceID();
    }

    public String getToken(String authorizedEntity, String scope) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
