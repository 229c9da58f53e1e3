// Stands in for the MetaSec device-security library (com.bytedance.mobsec.metasec.ov), not in the project.
// The library is absent: starting it does nothing and no manager is found, so the SDK signs nothing.
package com.bytedance.mobsec.metasec.ov;

import android.content.Context;

public final class PglMSManagerUtils {

    private PglMSManagerUtils() {
    }

    public static void init(Context context, PglMSConfig config) {
    }

    public static PglMSManager get(String appId) {
        return null;
    }
}
