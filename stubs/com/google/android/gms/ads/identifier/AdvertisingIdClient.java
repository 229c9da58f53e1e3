// Stand-in for Google Play services' advertising-id client (com.google.android.gms.ads.identifier.AdvertisingIdClient,
// play-services-ads-identifier). The id comes from Play services' own process, which is absent here: every lookup
// fails as it does on a device without Play services.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import app.common.ServiceRepairableException;
import app.common.ServiceUnavailableException;

import java.io.IOException;

public class AdvertisingIdClient {
    /** The advertising id and whether the user limits ad tracking. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, ServiceUnavailableException, ServiceRepairableException {
        throw new IOException("Google Play services is not available");
    }

    public static boolean getIsAdIdFakeForDebugLogging(Context context)
            throws IOException, ServiceUnavailableException, ServiceRepairableException {
        throw new IOException("Google Play services is not available");
    }

    /** No version check of Play services happens here, so there is nothing to skip. */
    public static void setShouldSkipGmsCoreVersionCheck(boolean skip) {
    }

    public Info getInfo() throws IOException {
        throw new IOException("Google Play services is not available");
    }
}
