/*
 * Wraps the PglMSManager security component. init builds a PglMSConfig from a device ID and a
 * region-based collect mode, initialises the library and only then sets initialized. Each public
 * operation first calls isReady, which retries init while it has not succeeded and retries are
 * allowed, then ensureManager, which fetches and configures the manager lazily. A failure at
 * either step gives an empty result instead of an exception. A failed init probes for a class by
 * name and turns retries off if it cannot load, while getSignatureHash works independently of this
 * state.
 */
package com.bytedance.sdk.openadsdk.core.metasec;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.mobsec.metasec.ov.PglMSConfig;
import com.bytedance.mobsec.metasec.ov.PglMSManager;
import com.bytedance.mobsec.metasec.ov.PglMSManagerUtils;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.ComponentProvider;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import stringtable.StringDecoder;

class MetaSecWrapper {
    private PglMSManager manager;
    /**
     * volatile so a value set inside synchronized init is seen by unsynchronized readers such as
     * isInitialized and isReady.
     */
    private volatile boolean initialized;
    /**
     * Starts true so a failed first attempt can be retried; only loadMetaSecClass changes it
     * afterwards.
     */
    private volatile boolean retryEnabled = true;

    public MetaSecWrapper() {
        init();
    }

    private boolean isReady() {
        // isReady is not synchronized, so several threads may call init at once. init is
        // synchronized and rechecks the flag, so a caller that waited returns at once if another
        // thread already succeeded.
        if (!this.initialized && this.retryEnabled) {
            init();
        }
        return this.initialized;
    }

    private void ensureManager() {
        // The manager is cached once found; while the lookup returns null, every call tries again.
        if (manager == null) {
            manager = PglMSManagerUtils.get(StringDecoder.decode("", ""));
            if (manager != null) {
                manager.setCollectMode(resolveCollectMode());
            }
        }
    }

    private int resolveCollectMode() {
        int regionCode = DeviceUtils.getRegionCode();
        // Region codes 4 and 5 select collect mode 503, and every other code selects 603.
        if (regionCode == 4 || regionCode == 5) {
            Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return 503;
        }
        Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return 603;
    }

    // Probes whether the MetaSec class is present; retrying init only makes sense if it is
    private Class loadMetaSecClass() {
        // Returns null when loading fails. init ignores the returned class and uses only the side
        // effect on retryEnabled.
        Class<?> probeClass = null;
        try {
            probeClass = Class.forName(StringDecoder.decode("", ""));
            this.retryEnabled = true;
            Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } catch (Throwable probeError) {
            Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            this.retryEnabled = false;
        }
        return probeClass;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public String getToken() {
        if (!isReady()) {
            return "";
        }
        ensureManager();
        if (manager == null) {
            return "";
        }
        // May be null; MetaSecClient.getToken turns a null token into an empty string.
        String s = manager.getToken();
        Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return s;
    }

    public String getSignatureHash() {
        try {
            Context context = AdSdkManager2.getContext();
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures; only
            // the first signature is hashed. Any failure, including an empty signature array,
            // falls through to the catch, which returns a fixed decoded string.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
            Signature[] signatures = packageInfo.signatures;
            byte[] signature = signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("", ""));
            byte[] digest = md.digest(signature);
            return bytesToHex(digest).toUpperCase();
        } catch (Throwable ignored) {
            return StringDecoder.decode("", "");
        }
    }

    public synchronized void init() {
        if (!this.initialized) {
            try {
                Context context = AdSdkManager2.getContext();

                String deviceId = ComponentProvider.getDeviceId(context);
                // If ComponentProvider has no ID, a stored value is used, read with Long.MAX_VALUE
                // as the second argument. With no ID from either source, init returns without
                // setting initialized and retryEnabled is unchanged, so the next isReady call
                // tries again.
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = AdSdkManager2.getStoredValue(StringDecoder.decode("", ""), 9223372036854775807L);
                }
                if (TextUtils.isEmpty(deviceId)) {
                    return;
                }
                // The config builder gets deviceId, but setDeviceID receives this second read of
                // ComponentProvider. That read is empty whenever deviceId came from storage.
                String pglDeviceId = ComponentProvider.getDeviceId(context);

                Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + deviceId
                        + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "") + pglDeviceId + " ");
                int collectMode = resolveCollectMode();

                PglMSConfig pglConfig = new PglMSConfig
                        .Builder(StringDecoder.decode("", ""),
                        deviceId,
                        StringDecoder.decode("", ""),
                        collectMode)
                        .setDeviceID(pglDeviceId)
                        .setClientType(1)
                        .setOVRegionType(0)
                        .build();
                PglMSManagerUtils.init(context, pglConfig);
                ensureManager();
                if (manager != null) {
                    manager.setDeviceID(pglDeviceId);
                }
                Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // Set last, so a throw anywhere above leaves the wrapper uninitialised.
                this.initialized = true;
            } catch (Throwable t) {
                Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Logger2.logError(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        t);
                // The probe decides whether later isReady calls may retry init.
                loadMetaSecClass();
                this.initialized = false;
            }
        }
    }

    public void report(String logType) {
        if (!isReady()) {
            return;
        }
        ensureManager();
        if (manager == null) {
            return;
        }
        manager.report(logType);
    }

    public void setDeviceId(String deviceId) {
        if (!isReady()) {
            return;
        }
        ensureManager();
        if (manager != null) {
            // On the main thread the setter runs later in a background task submitted through
            // ThreadHelper; on other threads it runs inline. The log line below runs at once in
            // both cases.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ThreadHelper.submitTask(new NamedRunnable(StringDecoder.decode("", "")) {
                    @Override
                    public void run() {
                        if (manager != null) {
                            manager.setDeviceID(deviceId);
                        }
                    }
                });
            } else {
                manager.setDeviceID(deviceId);
            }
            Logger2.log(StringDecoder.decode("", ""), deviceId);
        }
    }

    public Map<String, String> getFeatureHash(String feature, byte[] key) {
        if (!isReady()) {
            return new HashMap<>();
        }
        ensureManager();
        // Returns the manager's map as it is, or a new empty map when there is no manager.
        return manager != null ? manager.getFeatureHash(feature, key) : new HashMap<String, String>();
    }

    // Each byte becomes two hex characters
    private static String bytesToHex(byte[] data) {
        // The mask turns a negative byte into 0 to 255, so both indexes fall in 0 to 15. For
        // example, byte -1 becomes 255 and selects alphabet[15] twice, and 0x3A selects
        // alphabet[3] then alphabet[10].
        if (data == null) {
            return null;
        }
        char[] alphabet = StringDecoder.decode("", "").toCharArray();
        char[] hex = new char[data.length * 2];
        int index = 0;
        byte b;
        while (index < data.length) {
            b = data[index];
            int value = b & 0xff;
            hex[index * 2] = alphabet[value >>> 4];
            hex[index * 2 + 1] = alphabet[value & 0xf];
            index++;
        }
        return new String(hex);
    }
}
