// Stand-in for the AppLovin SDK's core under its obfuscated name com.applovin.impl.sdk.n_2, which the first commit does
// not hold. It is the same core as SdkInstance, with the short accessor names its callers use.
package com.applovin.impl.sdk;

import android.content.Context;

import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.measurement.OmSdkManager;

public class n_2 extends SdkInstance {

    private final v_2 logger = new v_2();
    private final OmSdkManager omSdkManager;

    public n_2(final String sdkKey, final Context context) {
        super(sdkKey, context);
        omSdkManager = new OmSdkManager(this);
    }

    public static Context x() {
        return getApplicationContext();
    }

    public v_2 J() {
        return logger;
    }

    public <T> T a(final SettingKey<T> key) {
        return getSetting(key);
    }

    public OmSdkManager ab() {
        return omSdkManager;
    }
}
