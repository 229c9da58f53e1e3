/*
 * Gives the rest of the SDK one shared MetaSecWrapper and hides its gaps: each forwarding method
 * returns an empty string, false or an empty map when the wrapper is absent or returns null.
 * getDeviceId has its own logic: it returns an uppercase ID from an in-memory cache, then from
 * storage, then from the app signature hash, then from a fallback ID, and stores whichever
 * candidate passes isValidId. The single instance is built inside Holder, so the wrapper starts
 * its init when this class is first used.
 */
package com.bytedance.sdk.openadsdk.core.metasec;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.AppUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;

import java.util.HashMap;
import java.util.Map;

import stringtable.StringDecoder;

class MetaSecClient {
    /**
     * Static, but assigned by the private constructor, which runs once through Holder.
     */
    private static MetaSecWrapper wrapper;
    /**
     * Holds the ID resolved by getDeviceId, so later calls skip storage and hashing.
     */
    private String cachedToken = null;

    private MetaSecClient() {
        wrapper = new MetaSecWrapper();
    }

    public static MetaSecClient getInstance() {
        return Holder.getInstance();
    }

    public String getToken() {
        String token = "";
        if (wrapper != null) {
            token = wrapper.getToken();
            Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (token != null) {
                return token;
            }
        }
        return "";
    }

    public boolean isInitialized() {
        if (wrapper == null) {
            return false;
        }
        return wrapper.isInitialized();
    }

    public void setDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (wrapper != null) {
            wrapper.setDeviceId(deviceId);
        }
    }

    public void report(String logType) {
        if (wrapper != null) {
            wrapper.report(logType);
        }
    }

    public Map<String, String> getFeatureHash(String feature, byte[] key) {
        if (wrapper != null) {
            return wrapper.getFeatureHash(StringDecoder.decode("", ""), key);
        }
        return new HashMap<String, String>();
    }

    public String getDeviceId() {
        try {
            Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(cachedToken)) {
                Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + cachedToken);
                return cachedToken;
            }
            // The second argument is 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 =
            // 2,592,000,000.
            cachedToken = AdSdkManager2.getStoredValue(StringDecoder.decode("", ""), 30L * 24 * 60 * 60 * 1000);
            if (!TextUtils.isEmpty(cachedToken)) {
                return cachedToken;
            }
            if (wrapper != null) {
                cachedToken = wrapper.getSignatureHash();
            }
            // A hash is kept only if it passes isValidId. It is uppercased before it is stored, so
            // the stored and returned forms match.
            if (isValidId(cachedToken)) {
                cachedToken = cachedToken.toUpperCase();
                AdSdkManager2.storeValue(StringDecoder.decode("", ""), cachedToken);
                return cachedToken;
            }
            // Reached when there is no wrapper or its hash fails validation.
            cachedToken = AppUtils.getFallbackId(AdSdkManager2.getContext());
            if (isValidId(cachedToken)) {
                cachedToken = cachedToken.toUpperCase();
                AdSdkManager2.storeValue(StringDecoder.decode("", ""), cachedToken);
                return cachedToken;
            }
        } catch (Exception e) {
            // Any exception in the chain gives an empty string instead of propagating to the
            // caller.
            return "";
        }
        return "";
    }

    /**
     * Splits the ID on a fixed separator. It accepts the ID only if there are at least 20 parts
     * and at least one part differs from a fixed reference string, so an ID made only of that
     * string is rejected.
     */
    private boolean isValidId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        String[] parts = id.split(StringDecoder.decode("", ""));
        if (parts == null) return false;
        if (parts.length < 20) return false;

        for (String part : parts) {
            if (!StringDecoder.decode("", "").equals(part)) {
                return true;
            }
        }
        return false;
    }

    public static class Holder {
        /**
         * JVM class-initialisation rules create this on the first getInstance call, once and
         * without explicit locking.
         */
        private static final MetaSecClient instance = new MetaSecClient();

        public static MetaSecClient getInstance() {
            return instance;
        }
    }
}
