/*
 * Builds one ROM version string for the device by testing Build fields, a marker class and system
 * properties against a fixed series of vendor checks. The result is cached in memory and through
 * AdSdkManager2. System properties come from getProperty, which looks in an in-memory map, then in
 * persisted storage, and only then runs an external command through RomInfoLoader on a worker
 * thread, waiting at most one second. RomInfoLoader writes what the command returns back into the
 * map and storage, so a property that timed out can still be served on a later call. Several
 * checks memoize their answer in static fields.
 */
package com.bytedance.sdk.openadsdk.deviceinfo;

import com.bytedance.sdk.openadsdk.core.PrefsStore;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.thread.PriorityFutureTask;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch;
import com.bytedance.sdk.openadsdk.multipro.storage.MultiProcessSp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stringtable.StringDecoder;

public class RomInfo {

    private static final CharSequence unusedKeyword = StringDecoder.decode("", "");
    /**
     * Lowercase substring that isDisplayKeywordMatched looks for in Build.DISPLAY.
     */
    private static final CharSequence displayKeyword = StringDecoder.decode("", "");
    /**
     * Lowercase substring that isPropertyKeywordMatched looks for in a system property.
     */
    private static final CharSequence propertyKeyword = StringDecoder.decode("", "");
    /**
     * Memory cache for getRomVersion; an empty value counts as not cached.
     */
    private static String cachedRomVersion = null;
    /**
     * 0 means not yet checked, 1 matched, 2 not matched; used by isReleaseAndBrandMatched.
     */
    private static AtomicInteger sysVersionCheckState = new AtomicInteger(0);
    /**
     * romDetected and classCheckDone memoize isMarkerClassPresent; romDetected only carries an
     * answer once classCheckDone is true.
     */
    public static boolean romDetected = false;
    public static boolean classCheckDone = false;
    /**
     * Integer.MAX_VALUE marks not yet computed; otherwise 1 means a match and 0 none.
     */
    private static int manufacturerCheckCache = Integer.MAX_VALUE;
    /**
     * Property key to value, filled by RomInfoLoader. It can hold empty strings, which getProperty
     * returns as they are without rerunning the command.
     */
    private static final HashMap<String, String> propertyCache = new HashMap<>();

    public static String getRomVersion() {
        if (!TextUtils.isEmpty(cachedRomVersion)) {
            return cachedRomVersion;
        }
        // Falls back to a stored value, passing 604800000L, which is seven days in milliseconds.
        // If that value is empty too, the version is resolved and stored.
        cachedRomVersion = AdSdkManager2.getString(StringDecoder.decode("", ""), 604800000L);
        if (TextUtils.isEmpty(cachedRomVersion)) {
            cachedRomVersion = resolveRomVersion();
            // An empty resolved value is still stored, but the emptiness checks above treat it as
            // missing, so later calls resolve again.
            AdSdkManager2.putString(StringDecoder.decode("", ""), cachedRomVersion);
        }
        return cachedRomVersion;
    }

    /**
     * Bypasses both the memory map and storage and always runs the command.
     */
    public static String readProperty(String str) {
        return execPropertyCommand(str);
    }

    public static String getManufacturerBrandRomVersion() {
        StringBuilder sb = new StringBuilder();
        sb.append(getProperty(StringDecoder.decode("", "")));
        sb.append("");
        sb.append("");
        sb.append(Build.DISPLAY);
        return sb.toString();
    }

    public static boolean isManufacturerBrandMatched() {
        // Concatenating MANUFACTURER and BRAND before lowercasing lets either field match either
        // keyword.
        String str = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String lowerCase = str.toLowerCase();
        return lowerCase.contains(StringDecoder.decode("", "")) || lowerCase.contains(StringDecoder.decode("", ""));
    }

    public static boolean isMarkerClassPresent() {
        if (classCheckDone) {
            return romDetected;
        }
        // Class.forName throws when the class is absent; either outcome sets classCheckDone so
        // later calls reuse the answer.
        try {
            Class.forName(StringDecoder.decode("", ""));
            romDetected = true;
            classCheckDone = true;
            return true;
        } catch (Exception ignored) {
            classCheckDone = true;
            return romDetected;
        }
    }

    /**
     * Joins two properties with a separator; either side may be empty, since getProperty returns
     * "" on failure.
     */
    public static String getPropertyPairVersion() {
        return getProperty(StringDecoder.decode("", "")) + StringDecoder.decode("", "") + getProperty(StringDecoder.decode("", ""));
    }

    public static boolean isPropertyKeywordMatched() {
        String property = getProperty(StringDecoder.decode("", ""));
        return !TextUtils.isEmpty(property) && property.toLowerCase().contains(propertyKeyword);
    }

    public static boolean isDisplayKeywordMatched() {
        String str = Build.DISPLAY;
        return !TextUtils.isEmpty(str) && str.toLowerCase().contains(displayKeyword);
    }

    public static String getDisplayWithProperty() {
        return Build.DISPLAY + StringDecoder.decode("", "") + getProperty(StringDecoder.decode("", ""));
    }

    /**
     * Returns "" when the version property is empty, letting resolveRomVersion fall through to
     * Build.DISPLAY.
     */
    public static String getPropertyRomVersion() {
        if (hasVersionProperty()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            sb.append(getProperty(StringDecoder.decode("", "")));
            sb.append("");
            sb.append("");
            sb.append(Build.DISPLAY);
            return sb.toString();
        }
        return "";
    }

    public static boolean hasVersionProperty() {
        return !TextUtils.isEmpty(getProperty(StringDecoder.decode("", "")));
    }

    /**
     * Only when the marker class exists, joins a property with Build.VERSION.INCREMENTAL;
     * otherwise returns "".
     */
    public static String getIncrementalRomVersion() {
        if (isMarkerClassPresent()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            sb.append(getProperty(StringDecoder.decode("", "")));
            sb.append("");
            sb.append("");
            sb.append(Build.VERSION.INCREMENTAL);
            return sb.toString();
        }
        return "";
    }

    /**
     * Returns "" unless the lowercased version property contains the keyword, and
     * resolveRomVersion reads that emptiness as a signal to keep looking.
     */
    public static String getVersionPropertyRomVersion() {
        String str = getVersionProperty();
        if (str != null && str.toLowerCase().contains(StringDecoder.decode("", ""))) {
            return new StringBuilder().append(str).append(StringDecoder.decode("", "")).append(Build.DISPLAY).toString();
        }
        return "";
    }

    public static String getVersionProperty() {
        return getProperty(StringDecoder.decode("", ""));
    }

    public static boolean isManufacturerOrBrandEqual() {
        return StringDecoder.decode("", "").equalsIgnoreCase(Build.MANUFACTURER) || StringDecoder.decode("", "").equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Outside the vendor match this returns Build.DISPLAY; resolveRomVersion calls it only after
     * that match succeeds.
     */
    public static String getBrandPropertyRomVersion() {
        if (isManufacturerOrBrandEqual()) {
            try {
                String property = getProperty(StringDecoder.decode("", ""));
                return StringDecoder.decode("", "") + property;
            } catch (Throwable ignored) {
            }
        }
        return Build.DISPLAY;
    }

    /**
     * Can return "" even when isDisplayOrUserMatched is true, e.g. when only Build.USER matched
     * there and DISPLAY lacks this keyword.
     */
    public static String getMatchedDisplay() {
        String str = Build.DISPLAY;
        return (str == null || !str.toLowerCase().contains(StringDecoder.decode("", ""))) ? "" : str;
    }

    public static boolean isManufacturerMatched() {
        // Build fields do not change while the process runs, so the manufacturer test is computed
        // once.
        if (manufacturerCheckCache == Integer.MAX_VALUE) {
            String manufacturer = Build.MANUFACTURER;
            String strReplaceHostPlaceholder = DeviceUtils.replaceHostPlaceholder(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains(strReplaceHostPlaceholder)) {
                manufacturerCheckCache = 1;
            } else {
                manufacturerCheckCache = 0;
            }
        }
        return manufacturerCheckCache == 1;
    }

    public static String getManufacturerRomVersion() {
        if (isManufacturerMatched()) {
            String strReplaceHostPlaceholder = DeviceUtils.replaceHostPlaceholder(StringDecoder.decode("", ""));
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            sb.append(getProperty(strReplaceHostPlaceholder));
            sb.append("");
            sb.append("");
            sb.append(Build.DISPLAY);
            return sb.toString();
        }
        return "";
    }

    /**
     * The catch turns any exception from reading or lowercasing the Build fields into false.
     */
    public static boolean isBrandOrManufacturerPrefixed() {
        try {
            String str = Build.BRAND;
            if (!TextUtils.isEmpty(str) && str.toLowerCase().startsWith(StringDecoder.decode("", ""))) {
                return true;
            }
            String manufacturer = Build.MANUFACTURER;
            return !TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().startsWith(StringDecoder.decode("", ""));
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean isReleaseAndBrandMatched() {
        if (sysVersionCheckState.get() == 1) {
            return true;
        }
        if (sysVersionCheckState.get() == 2) {
            return false;
        }
        // Needs an exact Android release match plus BRAND and MANUFACTURER each containing their
        // keyword. The verdict is stored so later calls return at once.
        boolean releaseMatched = StringDecoder.decode("", "").equals(Build.VERSION.RELEASE);
        boolean brandMatched = Build.BRAND.trim().toLowerCase().contains(StringDecoder.decode("", "")) && Build.MANUFACTURER.trim().toLowerCase().contains(StringDecoder.decode("", ""));
        if (releaseMatched && brandMatched) {
            sysVersionCheckState.set(1);
            return true;
        }
        sysVersionCheckState.set(2);
        return false;
    }

    public static HashMap getPropertyCache() {
        return propertyCache;
    }

    /**
     * Checks run in a fixed order and the first match decides the format. Moving a check therefore
     * changes the string for devices that satisfy several checks. Build.DISPLAY is the final
     * fallback.
     */
    private static String resolveRomVersion() {
        if (isManufacturerOrBrandEqual()) {
            return getBrandPropertyRomVersion();
        }
        if (isMarkerClassPresent()) {
            return getIncrementalRomVersion();
        }
        if (isDisplayOrUserMatched()) {
            return getMatchedDisplay();
        }
        if (isManufacturerMatched()) {
            return getManufacturerRomVersion();
        }
        // Non-empty means the version property carried the expected keyword.
        String versionPropertyRomVersion = getVersionPropertyRomVersion();
        if (!TextUtils.isEmpty(versionPropertyRomVersion)) {
            return versionPropertyRomVersion;
        }
        if (isPropertyKeywordMatched()) {
            return getPropertyPairVersion();
        }
        if (isDisplayKeywordMatched()) {
            return getDisplayWithProperty();
        }
        if (isManufacturerBrandMatched()) {
            return getManufacturerBrandRomVersion();
        }
        String propertyRomVersion = getPropertyRomVersion();
        if (!TextUtils.isEmpty(propertyRomVersion)) {
            return propertyRomVersion;
        }
        return Build.DISPLAY;
    }

    /**
     * Reads what RomInfoLoader saved under prefix plus key, from multi-process storage or
     * PrefsStore according to the same switch the loader uses; any failure yields "".
     */
    private static String readStoredProperty(String str) {
        try {
            if (MultiProcessSwitch.isEnabled()) {
                String string = MultiProcessSp.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "") + str, "");
                Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + string);
                return string;
            }
            String storedValue = PrefsStore.getInstance(StringDecoder.decode("", ""), AdSdkManager2.getContext()).getString(StringDecoder.decode("", "") + str, "");
            Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + storedValue);
            return storedValue;
        } catch (Throwable ignored) {
            return "";
        }
    }

    public static boolean isDisplayOrUserMatched() {
        return Build.DISPLAY.contains(StringDecoder.decode("", "")) || Build.USER.equals(StringDecoder.decode("", ""));
    }

    // Cached value first, then the stored value, then the command run on a worker thread with a one-second wait.
    private static String getProperty(String str) {
        Logger2.logParts(StringDecoder.decode("", ""), StringDecoder.decode("", ""), str, StringDecoder.decode("", ""));
        String cached = propertyCache.get(str);
        if (cached != null) {
            return cached;
        }
        String result = "";
        try {
            result = readStoredProperty(str);
            if (TextUtils.isEmpty(result)) {
                // The command runs on a worker through this future so the caller can bound how
                // long it waits.
                PriorityFutureTask futureTask = new PriorityFutureTask(new RomInfoLoader(str), 5, 2);
                ThreadHelper.submitTask(new NamedRunnable(StringDecoder.decode("", "")) {
                    @Override
                    public void run() {
                        futureTask.run();
                    }
                });
                // After one second get throws TimeoutException, caught below, and the result stays
                // empty. The task keeps running and caches its value for later calls.
                result = (String) futureTask.get(1L, TimeUnit.SECONDS);
            }
        } catch (Throwable ignored) {
        }
        // Never returns null, so callers can lowercase the result directly.
        return result == null ? "" : result;
    }

    private static String execPropertyCommand(String str) {
        String line = "";
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            // Only the first line of the command's output is used; readLine returns null when
            // there is none.
            process = Runtime.getRuntime().exec(StringDecoder.decode("", "") + str);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = bufferedReader.readLine();
            // exitValue throws IllegalThreadStateException while the process is still alive; the
            // process is then destroyed, but the line already read is still returned.
            process.exitValue();
        } catch (IllegalThreadStateException e) {
            // the process has not finished yet
            try {
                process.destroy();
            } catch (Throwable ignored) {
            }
        } catch (Throwable th) {
            Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + str, th);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                }
            }
        }
        return line;
    }

    public static class RomInfoLoader implements Callable {
        private String propKey;

        public RomInfoLoader(String str) {
            this.propKey = str;
        }

        /**
         * Times the command and logs the value together with the elapsed milliseconds.
         */
        public String load() throws Exception {
            long startTime = System.currentTimeMillis();
            String value = RomInfo.readProperty(this.propKey);
            long elapsed = System.currentTimeMillis() - startTime;
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            sb.append(value);
            sb.append(StringDecoder.decode("", ""));
            sb.append(elapsed);
            Logger2.debug(StringDecoder.decode("", ""), sb.toString());
            // Any non-null value, even an empty one, goes into the memory map, so getProperty
            // stops rerunning the command for that key. Only non-empty values are persisted.
            if (value != null) {
                RomInfo.getPropertyCache().put(this.propKey, value);
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    // The storage target follows MultiProcessSwitch, matching where
                    // readStoredProperty reads.
                    if (MultiProcessSwitch.isEnabled()) {
                        Logger2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", "") + value);
                        MultiProcessSp.putString(StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.propKey, value);
                    } else {
                        Logger2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", "") + value);
                        PrefsStore.getInstance(StringDecoder.decode("", ""), AdSdkManager2.getContext()).putString(StringDecoder.decode("", "") + this.propKey, value);
                    }
                } catch (Throwable ignored) {
                }
            }
            return value;
        }

        @Override
        public Object call() throws Exception {
            return load();
        }
    }

    /**
     * An empty argument is replaced by the version property. The result is also true whenever
     * brand or manufacturer starts with its prefix, whatever the string holds.
     */
    public static boolean isVersionPrefixed(String str) {
        if (TextUtils.isEmpty(str)) {
            str = getVersionProperty();
        }
        return (!TextUtils.isEmpty(str) && str.toLowerCase().startsWith(StringDecoder.decode("", ""))) || isBrandOrManufacturerPrefixed();
    }
}
