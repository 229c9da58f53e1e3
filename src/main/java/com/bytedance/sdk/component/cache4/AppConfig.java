package com.bytedance.sdk.component.cache4;

import android.content.Context;
import android.location.Address;

import java.util.Map;

/**
 * What the host tells the network-config component: its app, channel, version and device, the servers the config is
 * fetched from, where the device is, and a store for the values the component keeps.
 */
public interface AppConfig {

    String getProviderString(Context context, String key, String defaultValue);

    void saveMapToProvider(Context context, Map<String, ?> values);

    int getAppId();

    Address getLocationAddress(Context context);

    String getAppName();

    String getChannel();

    int getVersionCode();

    String getDeviceId();

    String[] getConfigServers();
}
