// Stand-in for the AppLovin SDK's data collector under its obfuscated name com.applovin.impl.sdk.o_2, which the first
// commit does not hold: SettingsHolder under its short names. The advertising id comes from Play services, which this
// build does without, so none is known and tracking counts as limited.
package com.applovin.impl.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.applovin.impl.sdk.utils.CollectionUtils;

import java.util.Map;

public class o_2 extends SettingsHolder {

    private final a_2 advertisingIdInfo = new a_2();

    /** The advertising id and whether the user limits tracking. */
    public static class a_2 {
        public boolean a = true;
        public String b = "";
        public IdSource c = IdSource.NONE;

        public boolean isLimitAdTrackingEnabled() {
            return a;
        }

        public String getAdvertisingId() {
            return b;
        }

        /** Whether the user lets the id be shared with the ad's networks: not without an id. */
        public boolean isIdSharingEnabled() {
            return false;
        }
    }

    /** An app-scoped id and its scope. */
    public static class b_2 {
        public String a;
        public int b;
    }

    /** Where the advertising id came from. */
    public enum IdSource {
        NONE("none");

        private final String label;

        IdSource(final String label) {
            this.label = label;
        }

        public String a() {
            return label;
        }
    }

    public a_2 k() {
        return advertisingIdInfo;
    }

    /** The app-set id: none, Play services being absent. */
    public b_2 l() {
        return null;
    }

    public Map<String, Object> d() {
        return getDeviceInfo();
    }

    public Map<String, Object> c() {
        return getAppInfo();
    }

    public Map<String, Object> h() {
        return getParameters();
    }

    /** The mediation state: no mediated network's adapter ships in this build. */
    public Map<String, Object> b() {
        return CollectionUtils.map();
    }

    /** The parameters of a request: the device and app, with the given extras. */
    public Map<String, Object> a(final Map<String, String> extras, final boolean includeDeviceInfo, final boolean includeAppInfo) {
        final Map<String, Object> info = h();
        if (extras != null) {
            info.putAll(extras);
        }
        return info;
    }

    /** Refreshes what is collected once: nothing is cached here. */
    public void e() {
    }

    /** The kind of network the device is on. */
    public String f() {
        try {
            final ConnectivityManager manager = (ConnectivityManager) n_2.x().getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
            if (network == null || !network.isConnected()) {
                return "none";
            }
            return network.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Throwable th) {
            return "unknown";
        }
    }
}
