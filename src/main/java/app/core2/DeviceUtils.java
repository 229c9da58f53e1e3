/*
 * Device and display helpers for the ad code. They convert between dp and pixels, check the thread
 * and whether the device is an emulator, hash strings with a message digest, build a query URL
 * from Bundle entries, and turn Bundles, Maps, collections and arrays into org.json values. The
 * JSON converters call each other: bundleToJson and mapToJson send each entry through putEntry,
 * collectionToJson and arrayToJson send each element through putValue, and both dispatchers
 * recurse into the converters for nested containers. The only instance state is the density that
 * pixelsToDpCached caches on first use.
 */
package app.core2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.admanager.ManagedBanner;
import app.admanager.ManagedInterstitial;
import app.ads2.AdView;
import app.ads2.AdLoader;
import app.common.AvailabilityChecker;
import app.ads.sdk.InterstitialAd;
import app.rewarded.RewardedUnit;
import app.remote2.AdSdk;
import app.strings.StringTable;

public final class DeviceUtils {
    /**
     * Dispatcher bound to the main looper, created when the class loads so any caller can reach
     * the UI thread through it.
     */
    public static final MessageDispatcher mainHandler = new MessageDispatcher(Looper.getMainLooper());
    /**
     * Runtime class names of the ad view and loader types, captured when the class loads; renaming
     * those classes changes these strings.
     */
    public static final String adBannerClassName = AdView.class.getName();
    public static final String interstitialClassName = InterstitialAd.class.getName();
    public static final String managedBannerClassName = ManagedBanner.class.getName();
    public static final String managedInterstitialClassName = ManagedInterstitial.class.getName();
    public static final String rewardedClassName = RewardedUnit.class.getName();
    public static final String adLoaderClassName = AdLoader.class.getName();
    /**
     * A negative value means the density has not been read yet; pixelsToDpCached fills it from the
     * default display.
     */
    public float cachedDensity = -1.0F;

    /**
     * Hashes data with the named MessageDigest algorithm and formats the unsigned digest through a
     * decoded format string. The loop makes at most two attempts: an unknown algorithm retries the
     * same lookup, and if both fail the result is null. The bytes come from the platform default
     * charset, and a null data throws NullPointerException from getBytes.
     */
    public static String hashString(String data, String method) {
        int attempts = 0;
        while ((attempts += 1) <= 2) {
            try {
                MessageDigest digest = MessageDigest.getInstance(method);
                digest.update(data.getBytes());
                // BigInteger with signum 1 reads the digest bytes as a positive magnitude, so a
                // digest whose first byte is above 0x7F still formats without a minus sign.
                return String.format(Locale.US, StringTable.decode("", ""), new BigInteger(1, digest.digest()));
            } catch (NoSuchAlgorithmException ignored) {
                continue;
            } catch (ArithmeticException e) {
                // An ArithmeticException returns null at once instead of trying again.
                return null;
            }
        }
        return null;
    }

    public static String hashStringDefault(String data) {
        return hashString(data, StringTable.decode("", ""));
    }

    /**
     * Null or empty input returns false, so callers need no null check before testing the prefix.
     */
    public static boolean hasPrefix(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        } else {
            return json.startsWith((String) StringFlags.PREFIX.value());
        }
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the float result is truncated: 10 dp at density
     * 2.625 gives 26.25, returned as 26.
     */
    public static final int dpToPixels(DisplayMetrics displayMetrics, int dp) {
        return (int) TypedValue.applyDimension(1, dp, displayMetrics);
    }

    public static final boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static final int pixelsToDp(DisplayMetrics displayMetrics, int px) {
        // Rounds instead of truncating, e.g. 27 px at density 2.625 is about 10.29, returned as
        // 10.
        return Math.round(px / displayMetrics.density);
    }

    public static final boolean isEmulator() {
        // From API 31 the check looks for either of two substrings in the build fingerprint; on
        // older releases it tests a prefix of the device name instead.
        if (Build.VERSION.SDK_INT >= 31) {
            String fp = Build.FINGERPRINT;
            return fp.contains(StringTable.decode("", "")) || fp.contains(StringTable.decode("", ""));
        }
        return Build.DEVICE.startsWith(StringTable.decode("", ""));
    }

    public static final boolean isGooglePlayAvailable(Context context, int minVersion) {
        // True only when the availability checker reports status 0 for the given minimum version.
        return AvailabilityChecker.INSTANCE.checkAvailability(context, minVersion) == 0;
    }

    public final void sendRequest(Context context, String clientVersion, Bundle bundle) {
        StringTable.decode("", "");
        // The URL built by sendParams goes to a StringFilterAdapter bound to this instance with
        // mode 2.
        sendParams(context, clientVersion, bundle, new StringFilterAdapter(this, 2));
    }

    /**
     * Writes the OS release, SDK level, package name and client version into the caller's bundle,
     * so the bundle is changed in place. It then appends every entry after one fixed query
     * parameter and passes the URL string to resultCallback. The package name comes from the
     * application context, or from the given context when that is null.
     */
    public static final void sendParams(Context context, String clientVersion, Bundle bundle, StringFilter resultCallback) {
        Context ctx = context.getApplicationContext();
        if (ctx == null) {
            ctx = context;
        }
        bundle.putString(StringTable.decode("", ""), Build.VERSION.RELEASE);
        bundle.putString(StringTable.decode("", ""), String.valueOf(Build.VERSION.SDK_INT));
        bundle.putString(StringTable.decode("", ""), ctx.getPackageName());
        if (clientVersion == null) {
            // Without a version from the caller, one is derived from the installed version code
            // that the availability checker reports.
            clientVersion = com.applovin.exoplayer2.e.g.s_2.b("", "",
                    com.applovin.exoplayer2.e.i.a0.a(AvailabilityChecker.INSTANCE.getInstalledVersionCode(context)));
        }
        bundle.putString(StringTable.decode("", ""), clientVersion);
        Uri.Builder b = (new Uri.Builder()).scheme(StringTable.decode("", "")).path(StringTable.decode("", "")).appendQueryParameter(StringTable.decode("", ""), StringTable.decode("", ""));

        // every bundle entry becomes a query parameter
        for (String key : bundle.keySet()) {
            // getString returns null for a value that is not a String, so such an entry becomes a
            // parameter with no usable value.
            b.appendQueryParameter(key, bundle.getString(key));
        }

        String url = b.toString();
        resultCallback.matches(url);
    }

    /**
     * Reads one secure setting through the content resolver and hashes it. A missing resolver, a
     * null value or an emulator all swap in the same decoded fallback string, so those cases hash
     * to one result.
     */
    public static final String secureSettingHash(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String value;
        if (contentResolver == null) {
            value = null;
        } else {
            value = Settings.Secure.getString(contentResolver, StringTable.decode("", ""));
        }
        return hashString(value == null || isEmulator() ? StringTable.decode("", "") : value,
                StringTable.decode("", ""));
    }

    public final int pixelsToDpCached(Context context, int px) {
        // Double-checked initialization: the density is read under the lock only while the field
        // is still negative, so the display is normally queried once per instance.
        if (this.cachedDensity < 0.0F) {
            synchronized (this) {
                if (this.cachedDensity < 0.0F) {
                    WindowManager wm = (WindowManager) context.getSystemService(StringTable.decode("", ""));
                    if (wm == null) {
                        // Without a WindowManager the method returns 0 and leaves the cache unset,
                        // so a later call tries again.
                        return 0;
                    }

                    Display display = wm.getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    this.cachedDensity = outMetrics.density;
                }
            }
        }

        // Same rounding as pixelsToDp, e.g. 100 px at density 3.0 gives 33.
        return Math.round((float) px / this.cachedDensity);
    }

    public static final int dpToPixelsFromContext(Context context, int dp) {
        return dpToPixels(context.getResources().getDisplayMetrics(), dp);
    }

    /**
     * Appends value to the array, converting nested Bundle, Map, Collection or object-array values
     * into JSON containers first; anything else, including primitive arrays and null, is appended
     * as is.
     */
    public final void putValue(JSONArray map, Object value) throws JSONException {
        if (value instanceof Bundle) {
            map.put(this.bundleToJson((Bundle) value));
        } else if (value instanceof Map) {
            map.put(this.mapToJson((Map) value));
        } else if (value instanceof Collection) {
            map.put(this.collectionToJson((Collection) value));
        } else if (value instanceof Object[]) {
            map.put(this.arrayToJson((Object[]) value));
        } else {
            map.put(value);
        }
    }

    /**
     * Keeps the collection's iteration order; each element passes through putValue, so nested
     * containers are converted too.
     */
    public final JSONArray collectionToJson(Collection arr) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        Iterator iterator = arr.iterator();

        while (iterator.hasNext()) {
            Object value = iterator.next();
            this.putValue(jsonArray, value);
        }

        return jsonArray;
    }

    /**
     * Puts one entry, converting nested containers recursively and boxing int, double, long and
     * boolean arrays so that each element becomes a JSON value. Object arrays go through
     * collectionToJson via Arrays.asList, which handles their elements the same way arrayToJson
     * would.
     */
    public final void putEntry(JSONObject map, String key, Object value) throws JSONException {
        BooleanFlag flag = ConstantTable.STRING_KEYS;
        // With the STRING_KEYS flag set, the key passes through String.valueOf, which turns a null
        // key into the text "null".
        if ((Boolean) AdSdk.INSTANCE.flags.get(flag)) {
            key = String.valueOf(key);
        }

        if (value instanceof Bundle) {
            map.put(key, this.bundleToJson((Bundle) value));
        } else if (value instanceof Map) {
            map.put(key, this.mapToJson((Map) value));
        } else if (value instanceof Collection) {
            // Collection values get the String.valueOf treatment of the key whatever the flag
            // says.
            key = String.valueOf(key);
            map.put(key, this.collectionToJson((Collection) value));
        } else {
            int i;
            if (value instanceof Object[]) {
                map.put(key, this.collectionToJson(Arrays.asList((Object[]) ((Object[]) value))));
            } else if (value instanceof int[]) {
                int[] array = (int[]) ((int[]) value);
                Integer[] integerArray = null;

                if (array == null) {
                    integerArray = new Integer[0];
                } else {
                    integerArray = new Integer[array.length];

                    for (i = 0; i < array.length; ++i) {
                        integerArray[i] = array[i];
                    }
                }

                map.put(key, this.arrayToJson(integerArray));
            } else if (value instanceof double[]) {
                double[] array = (double[]) ((double[]) value);
                Double[] doubleArray = null;

                if (array == null) {
                    doubleArray = new Double[0];
                } else {
                    doubleArray = new Double[array.length];

                    for (i = 0; i < array.length; ++i) {
                        doubleArray[i] = array[i];
                    }
                }

                map.put(key, this.arrayToJson(doubleArray));
            } else if (value instanceof long[]) {
                long[] array = (long[]) ((long[]) value);
                Long[] longArray = null;

                if (array == null) {
                    longArray = new Long[0];
                } else {
                    longArray = new Long[array.length];

                    for (i = 0; i < array.length; ++i) {
                        longArray[i] = array[i];
                    }
                }

                map.put(key, this.arrayToJson(longArray));
            } else if (value instanceof boolean[]) {
                boolean[] array = (boolean[]) ((boolean[]) value);
                Boolean[] booleanArray = null;

                if (array == null) {
                    booleanArray = new Boolean[0];
                } else {
                    booleanArray = new Boolean[array.length];

                    for (i = 0; i < array.length; ++i) {
                        booleanArray[i] = array[i];
                    }
                }

                map.put(key, this.arrayToJson(booleanArray));
            } else {
                // Any other value, such as a string, a number or null, is stored directly.
                map.put(key, value);
            }
        }

    }

    /**
     * Walks the array in index order and sends each element through putValue.
     */
    public final JSONArray arrayToJson(Object[] arr) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        Object[] values = arr;
        int arrLen = arr.length;

        for (int i = 0; i < arrLen; ++i) {
            Object value = values[i];
            this.putValue(jsonArray, value);
        }

        return jsonArray;
    }

    public final JSONObject bundleToJson(Bundle bundle) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        Iterator iterator = bundle.keySet().iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // The untyped Bundle.get passes values of any type on to putEntry's type dispatch.
            this.putEntry(jsonObject, key, bundle.get(key));
        }

        return jsonObject;
    }

    public final JSONObject mapToJson(Map map) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        try {
            Iterator iterator = map.keySet().iterator();

            // non-string keys fail the cast and are reported as a JSONException
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                this.putEntry(jsonObject, key, map.get(key));
            }

            return jsonObject;
        } catch (ClassCastException e) {
            // The ClassCastException message is appended to a decoded prefix; the original
            // exception is not attached as a cause.
            throw new JSONException(StringTable.decode("", "") + e.getMessage());
        }
    }

    /**
     * Returns null for a null bundle or for any conversion failure, logging the failure, so
     * callers must handle a null result.
     */
    public final JSONObject safeBundleToJson(Bundle bundle) {
        if (bundle == null) {
            return null;
        } else {
            try {
                return this.bundleToJson(bundle);
            } catch (JSONException e) {
                Logger2.errorWithThrowable(StringTable.decode("", ""), e);
                return null;
            }
        }
    }

    /**
     * Copies src into target without overwriting. A key that target lacks is added, and any clash
     * that is not object against object keeps target's value. Example: target {a:1,b:{x:1}} and
     * src {a:2,b:{y:2},c:3} give {a:1,b:{x:1,y:2},c:3}.
     */
    public final void mergeJson(JSONObject target, JSONObject src) throws JSONException {
        Iterator iterator = src.keys();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            Object value = src.get(key);

            Object original;
            try {
                // JSONObject.get throws for an absent key, so the catch block is where a missing
                // key is detected and copied.
                original = target.get(key);
            } catch (JSONException e) {
                target.put(key, value);
                continue;
            }
            // nested objects present on both sides are merged recursively
            if (JSONObject.class.isInstance(original) && JSONObject.class.isInstance(value)) {
                this.mergeJson((JSONObject) ((JSONObject) original), (JSONObject) ((JSONObject) value));
            }
        }

    }
}
