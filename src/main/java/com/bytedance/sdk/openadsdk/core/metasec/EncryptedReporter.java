/*
 * Static gateway to the MetaSecClient singleton. Every call first checks the security setting and,
 * when it is off, returns null, returns an empty map or does nothing. signJson adds a token to a
 * JSON object and hashes the object's encoded text. When hashes come back, it merges them into the
 * object along with the encoded text itself.
 */
package com.bytedance.sdk.openadsdk.core.metasec;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import stringtable.StringDecoder;

public class EncryptedReporter {

    private static boolean initialized = false;

    public static void init() {
        // The flag copies the client's own initialized state, so init keeps retrying until the
        // client reports ready.
        if (initialized) return;
        if (AdSdkManager2.getSettings().isSecurityEnabled()) {
            MetaSecClient.getInstance();
            initialized = MetaSecClient.getInstance().isInitialized();
        }
    }

    public static String getSessionId() {
        return AdSdkManager2.getSettings().isSecurityEnabled() ? MetaSecClient.getInstance().getDeviceId(): null;
    }

    public static void reportEvent() {
        if (AdSdkManager2.getSettings().isSecurityEnabled()) {
            MetaSecClient.getInstance().report(StringDecoder.decode("", ""));
        }
    }
    public static String getUserId() {
        return AdSdkManager2.getSettings().isSecurityEnabled() ? MetaSecClient.getInstance().getToken(): null;
    }

    public static void setSessionKey(String value) {
        // Null or empty values are dropped before they reach the client.
        if (TextUtils.isEmpty(value)) return;
        if (AdSdkManager2.getSettings().isSecurityEnabled()) {
            MetaSecClient.getInstance().setDeviceId(value);
        }
    }

    public static Map<String, String> encrypt(String token, String unit) {
        // A null unit is hashed as an empty byte array.
        return AdSdkManager2.getSettings().isSecurityEnabled() ?
                MetaSecClient.getInstance().getFeatureHash(token, unit!=null?unit.getBytes(): new byte[0]) :
                new HashMap<String, String>();
    }

    public static void signJson(JSONObject json) {
        if (json == null) return;
        if (AdSdkManager2.getSettings().isSecurityEnabled()) {
            try {
                // The token is added before serializing, so the hashes cover it.
                json.put(StringDecoder.decode("", ""), MetaSecClient.getInstance().getToken());
                String raw = FileNameUtils.encode(json.toString());
                Map<String, String> features = MetaSecClient.getInstance().getFeatureHash(StringDecoder.decode("", ""), raw!=null?raw.getBytes(): new byte[0]);
                // When no hashes are returned, the object keeps only the added token.
                if (features != null && features.size() > 0) {
                    for (String key: features.keySet()) {
                        json.put(key, features.get(key));
                    }
                    json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    json.put(StringDecoder.decode("", ""), raw);
                }
            } catch (JSONException e) {
                // JSON errors are printed and swallowed, which can leave the object partly
                // updated.
                e.printStackTrace();
            }
        }
    }

}
