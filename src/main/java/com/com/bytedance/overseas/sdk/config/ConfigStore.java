/*
 * Holds one configuration string behind a lazily created singleton. getValue returns an empty
 * string while a boolean setting is off. When the setting is on, it returns the cached string,
 * first loading it from preferences if the cache is empty. saveValue only writes non-empty text to
 * preferences and leaves the cache unchanged, while setValue replaces the cache directly.
 */
package com.com.bytedance.overseas.sdk.config;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.PrefsStore;
import com.bytedance.sdk.openadsdk.core.n_2;

public class ConfigStore {
    private static volatile ConfigStore instance;
    private String value = "";

    private ConfigStore() {

    }

    public static ConfigStore getInstance() {

        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second null check stops two threads that both passed the first check
        // from creating two instances.
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }

        return instance;
    }

    public String getValue() {
        if (AdSdkManager2.getSettings().getBoolean(ic.a_2.a("", ""))) {
            // An empty cache is reloaded from preferences on every call until a non-empty value is
            // stored, because an empty stored value keeps the cache empty.
            if (TextUtils.isEmpty(value)) {
                value = PrefsStore.getInstance(n_2.a()).getString(ic.a_2.a("", ""), "");
            } else {
                return value;
            }
        } else {
            return "";
        }

        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static void saveValue(String config) {
        if (!TextUtils.isEmpty(config)) {
            PrefsStore.getInstance(n_2.a()).putString(ic.a_2.a("", ""), config);
        }
    }

}
