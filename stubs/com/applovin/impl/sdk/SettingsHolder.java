// Stand-in for the AppLovin SDK's data collector com.applovin.impl.sdk.SettingsHolder, which the first commit does not
// hold: what the SDK tells its servers about the device, the app and itself. o_2 is the same collector under its
// short names.
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.sdk.AppLovinSdk;

import java.util.Locale;
import java.util.Map;

public class SettingsHolder {

    /** The device: maker, model, OS and locale. */
    public Map<String, Object> getDeviceInfo() {
        final Map<String, Object> info = CollectionUtils.map();
        info.put("brand", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("os", Build.VERSION.RELEASE);
        info.put("api_level", Build.VERSION.SDK_INT);
        info.put("locale", Locale.getDefault().toString());
        return info;
    }

    /** The app: package, version and SDK version. */
    public Map<String, Object> getAppInfo() {
        final Map<String, Object> info = CollectionUtils.map();
        final Context context = SdkInstance.getApplicationContext();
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
    public Map<String, Object> getParameters() {
        final Map<String, Object> info = getDeviceInfo();
        info.putAll(getAppInfo());
        return info;
    }

    /** What the publisher submitted about the user: nothing, in this build. */
    public Map<String, Object> getSubmittedData() {
        return CollectionUtils.map();
    }

    /** The platform: OS name and version. */
    public Map<String, Object> getPlatformInfo() {
        final Map<String, Object> info = CollectionUtils.map();
        info.put("platform", "android");
        info.put("os", Build.VERSION.RELEASE);
        return info;
    }

    /** What the publisher told the SDK about the user: nothing is set in this build. */
    public Settings2 getUserSettings() {
        return userSettings;
    }

    private final Settings2 userSettings = new Settings2();

    /** The publisher's data about the user. */
    public static class Settings2 {
        public String userId;
    }
}
