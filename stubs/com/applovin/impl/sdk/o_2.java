// Stand-in for the AppLovin SDK's data collector under its obfuscated name com.applovin.impl.sdk.o_2, which the first
// commit does not hold: what the SDK tells its servers about the device, the app and itself. The advertising id comes
// from Play services, which this build does without, so none is known and tracking counts as limited.
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.sdk.AppLovinSdk;

import java.util.Locale;
import java.util.Map;

public class o_2 {

    private final n_2 sdk;
    private final a_2 advertisingIdInfo = new a_2();

    public o_2(final n_2 sdk) {
        this.sdk = sdk;
    }

    /** The advertising id and whether the user limits tracking. */
    public static class a_2 {
        public boolean a = true;
        public String b = "";
        public IdSource c = IdSource.NONE;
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

    /** The device: maker, model, OS and locale. */
    public Map<String, Object> d() {
        final Map<String, Object> info = CollectionUtils.map();
        info.put("brand", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("os", Build.VERSION.RELEASE);
        info.put("api_level", Build.VERSION.SDK_INT);
        info.put("locale", Locale.getDefault().toString());
        return info;
    }

    /** The app: package, version and SDK version. */
    public Map<String, Object> c() {
        final Map<String, Object> info = CollectionUtils.map();
        final Context context = n_2.x();
        info.put("package_name", context.getPackageName());
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("app_version", packageInfo.versionName);
        } catch (Throwable th) {
            // The app's own package is always there
        }
        info.put("sdk_version", AppLovinSdk.VERSION);
        return info;
    }

    /** The device and app together, as a request carries them. */
    public Map<String, Object> h() {
        final Map<String, Object> info = d();
        info.putAll(c());
        return info;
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
