/*
 * Supplies app configuration through the AppConfig interface, backed by a multi-process
 * shared-preferences store named by sharedPrefName. Reads and writes both go through
 * MultiProcessSp under that one name, so values saved by saveMapToProvider are what
 * getProviderString reads back. Fixed identity values come from the string table or constants, and
 * the device id comes from ComponentProvider. getConfigServers picks one of three server lists,
 * based on the configured host or, when no host is set, the device region.
 */
package com.bytedance.sdk.openadsdk.net;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache4.AppConfig;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.ComponentProvider;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.bytedance.sdk.openadsdk.multipro.storage.MultiProcessSp;

import java.util.Map;

import stringtable.StringDecoder;

public class AdInfoProvider implements AppConfig {

    private Context context;
    /**
     * Public and mutable. Both getProviderString and saveMapToProvider use its value at call time
     * as the store name.
     */
    public String sharedPrefName = StringDecoder.decode("", "");

    public AdInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getProviderString(Context context, String str, String str1) {
        // Passes str and str1 through unchanged along with the store name; the context argument is
        // not used.
        return MultiProcessSp.getString(sharedPrefName, str, str1);
    }

    @Override
    public void saveMapToProvider(Context context, Map<String, ?> map) {
        // A null map is a no-op.
        if (map == null) return;
        // The try covers the whole loop. A Throwable raised for one entry ends the loop silently,
        // so earlier entries stay written and later ones are never written.
        try{
            // Each entry is written according to its runtime type. Values of any other type,
            // including null values, match no branch and are skipped.
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                Object v = entry.getValue();
                String key = entry.getKey();
                if (v instanceof Integer) {
                    MultiProcessSp.putInt(sharedPrefName, key, (Integer) v);
                } else if (v instanceof Long) {
                    MultiProcessSp.putLong(sharedPrefName, key, (Long) v);
                } else if (v instanceof Float) {
                    MultiProcessSp.putFloat(sharedPrefName, key, (Float) v);
                } else if (v instanceof Boolean) {
                    MultiProcessSp.putBoolean(sharedPrefName, key, (Boolean) v);
                } else if (v instanceof String) {
                    MultiProcessSp.putString(sharedPrefName, key, (String) v);
                }
            }
        }catch(Throwable th){

        }

    }

    @Override
    public int getAppId() {
        // Parsed on every call. Integer.parseInt throws NumberFormatException if the decoded text
        // is not a valid int.
        int count = Integer.parseInt(StringDecoder.decode("", ""));
        return count;
    }

    @Override
    public Address getLocationAddress(Context context) {

        return null;
    }

    @Override
    public String getAppName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public String getChannel() {
        return StringDecoder.decode("", "");
    }


    @Override
    public int getVersionCode() {
        return 5006;
    }

    @Override
    public String getDeviceId() {

        // Uses the context passed to the constructor, not a per-call context.
        return ComponentProvider.getDeviceId(context);
    }

    @Override
    public String[] getConfigServers() {
        // Default list. It is returned when a host is set but matches neither compared value, or
        // when no host is set and the region code is neither 1 nor 2.
        String[] apiPath = new String[]{StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", "") };
        String host = AdSdkManager2.getSettings().getHost();
        if (!TextUtils.isEmpty(host)) {
            // A configured host selects the alternate list only when it equals one of the two
            // compared strings.
            if (StringDecoder.decode("", "").equals(host) || StringDecoder.decode("", "").equals(host)) {
                return new String[]{StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") };
            }
        } else {
            // Region is consulted only when no host is configured; codes 1 and 2 share the same
            // list.
            int regionCode = DeviceUtils.getRegionCode();
            if (regionCode == 2 || regionCode == 1) {
                return new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            }
        }
        return apiPath;
    }
}
