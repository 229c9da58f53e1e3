/*
 * Provides static helpers for mediation: it maps MAX ad formats to the internal queue's format
 * types, sizes ads through a static method found by reflection, recognizes ad objects, and builds
 * a JSON catalogue of adapters. A static initializer fills a sorted map from adapter class name to
 * display name and copies its keys into a list. getAdapterInfos walks that list, creates each
 * adapter through createAdapter, and caches one JSON object per adapter. Later calls return the
 * same cached array after refreshSdkVersions fills in SDK versions that were empty, and
 * findAdapterInfo searches that cache.
 */
package com.applovin.impl.mediation.adapterinfo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.applovin.impl.mediation.nativead.MediatedAd;
import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.ad.AdInfo;
import com.applovin.impl.sdk.tasks.TaskQueue;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import cipher.StringCipher;
import decoder.StringDecoder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterInfoManager {

    /**
     * Held while appending objects to the cached array and while writing a refreshed SDK version
     * into a cached entry.
     */
    private static final Object cacheLock = new Object();

    /**
     * Maps adapter class name to display name; TreeMap keeps the keys sorted, so the class name
     * list and the cached array follow that order.
     */
    private static final TreeMap<String, String> adapterDisplayNames = new TreeMap<>();
    /**
     * A snapshot of the map's keys, taken once in the static initializer; entries added to the map
     * later do not appear here.
     */
    private static final List<String> adapterClassNames;
    /**
     * Null until the first getAdapterInfos call, then reused for the life of the process;
     * refreshSdkVersions changes its objects in place.
     */
    private static JSONArray adapterInfoCache;

    /**
     * Compares enum references; null or any format not named here falls through to DEFAULT.
     */
    public static TaskQueue.AdFormatType toInternalFormat(final MaxAdFormat format) {
        if ( format == MaxAdFormat.INTERSTITIAL ) {
            return TaskQueue.AdFormatType.INTERSTITIAL;
        } else if ( format == MaxAdFormat.APP_OPEN ) {
            return TaskQueue.AdFormatType.APP_OPEN;
        } else if ( format == MaxAdFormat.REWARDED ) {
            return TaskQueue.AdFormatType.REWARDED;
        } else if ( format == MaxAdFormat.REWARDED_INTERSTITIAL ) {
            return TaskQueue.AdFormatType.REWARDED_INTERSTITIAL;
        }

        return TaskQueue.AdFormatType.DEFAULT;
    }

    /**
     * A negative rawWidth asks for the current display width, while zero or a positive width is
     * passed on as given. Any failure, from a missing class to a failed cast, returns the format's
     * own fixed size instead.
     */
    public static AppLovinSdkUtils.Size getAdSize(final int rawWidth, final MaxAdFormat adFormat, final Context context) {
        try {
            int adaptiveWidth = rawWidth;

            // fetching screen width if width is not specified
            if ( adaptiveWidth < 0 ) {
                Object obj = null;

                // An Activity supplies its own window manager. Other contexts look up a service by
                // name, and the result must be a WindowManager for the cast below to succeed.
                if ( context instanceof Activity ) {
                    obj = ((Activity) context).getWindowManager();
                } else {
                    obj = context.getSystemService(StringDecoder.decode("", ""));
                }

                Display display = ((WindowManager) obj).getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                // The display width is measured in pixels and converted with pxToDp before it is
                // passed on.
                adaptiveWidth = AppLovinSdkUtils.pxToDp(context, outMetrics.widthPixels);
            }

            // Because the class is loaded by name at run time, an absent library only throws here,
            // and the catch below supplies the fallback size.
            Class<?> adSizeClass = Class.forName(StringDecoder.decode("", ""));

            Method getCurrentOrientationAnchoredAdaptiveBannerAdSizeMethod = adSizeClass.getMethod(StringDecoder.decode("", ""), Context.class, int.class);
            Method getWidthMethod = adSizeClass.getMethod(StringDecoder.decode("", ""));
            Method getHeightMethod = adSizeClass.getMethod(StringDecoder.decode("", ""));

            // The method is invoked with a null receiver, so it must be static. It takes the
            // context and the width computed above, and its result supplies both dimensions.
            Object adaptiveAdSizeInstance = getCurrentOrientationAnchoredAdaptiveBannerAdSizeMethod.invoke(null, context, adaptiveWidth);

            int adWidth = (int) getWidthMethod.invoke(adaptiveAdSizeInstance);
            int adHeight = (int) getHeightMethod.invoke(adaptiveAdSizeInstance);

            return new AppLovinSdkUtils.Size(adWidth, adHeight);
        } catch (Throwable th) {
            // The catch takes Throwable, not just Exception, so linkage errors also fall back to
            // the format's size.
            return adFormat.getSize();
        }
    }

    /**
     * The first call builds the cache. Each later call first fills in any empty SDK versions and
     * then returns the same array instance, so all callers share one mutable array.
     */
    public static JSONArray getAdapterInfos(final SdkInstance sdk) {
        if ( adapterInfoCache != null ) {
            refreshSdkVersions(sdk);
            return adapterInfoCache;
        }

        // The array is assigned before it is filled, so the loop below appends into the shared
        // cache.
        adapterInfoCache = new JSONArray();

        for ( String className : adapterClassNames ) {
            MaxAdapter adapter = createAdapter(className, sdk);

            // Adapters that cannot be created are left out; if two of ten class names fail, the
            // array holds eight objects.
            if ( adapter == null ) continue;

            JSONObject adapterObj = new JSONObject();

            // Each object gets four fields: display name, class name, SDK version and adapter
            // version. If a put throws, the remaining fields are skipped, but the partial object
            // is still cached.
            try {
                adapterObj.put(StringDecoder.decode("", ""), adapterDisplayNames.get(className));
                adapterObj.put(StringDecoder.decode("", ""), className);
                adapterObj.put(StringDecoder.decode("", ""), adapter.getSdkVersion());
                adapterObj.put(StringDecoder.decode("", ""), adapter.getAdapterVersion());
            } catch (Throwable th) {
            }

            synchronized ( cacheLock ) {
                adapterInfoCache.put(adapterObj);
            }
        }

        return adapterInfoCache;
    }

    /**
     * Scans the cached array in order and returns the first object whose name field equals
     * adapter, or null if none does. adapter must be non-null, because equals is called on it.
     */
    public static JSONObject findAdapterInfo(final String adapter, final SdkInstance sdk) {
        JSONArray adapterInfos = getAdapterInfos(sdk);

        for ( int i = 0; i < adapterInfos.length(); i++ ) {
            JSONObject adapterObj = JsonUtils.getJSONObject(adapterInfos, i, null);
            if ( adapterObj != null ) {
                // With a null default, entries that lack this field never match.
                String adapterName = JsonUtils.getString(adapterObj, StringDecoder.decode("", ""), null);

                if ( adapter.equals(adapterName) ) {
                    return adapterObj;
                }
            }
        }

        return null;
    }

    /**
     * True only for an AdInfo whose identifier passes isValidString; any other type, including
     * null, gives false.
     */
    public static boolean isValidAdObject(Object ad) {
        return ad instanceof AdInfo && StringUtils.isValidString(((AdInfo) ad).getAdIdentifier());
    }

    /**
     * Returns a new adapter instance on every call. It returns null for an empty name, for a class
     * that is not present, for a class that is not a MaxAdapter, or for any failure while
     * constructing it; only the missing-class case is not logged.
     */
    public static MaxAdapter createAdapter(String className, SdkInstance sdk) {
        if ( TextUtils.isEmpty(className) ) {
            sdk.getLogger();
            if ( Logger2.isEnabled() ) {
                sdk.getLogger().error(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            return null;
        }

        try {
            // The class must implement MaxAdapter and have a public constructor taking
            // AppLovinSdk, which receives the main SDK object. A missing constructor or one that
            // throws lands in the generic catch and is logged.
            Class<?> rawClass = Class.forName(className);

            // Check that we were passed the correct class
            if ( MaxAdapter.class.isAssignableFrom(rawClass) ) {
                // Initiate and return the adapter
                return (MaxAdapter) rawClass.getConstructor(AppLovinSdk.class).newInstance(sdk.getMainSdk());
            } else {
                sdk.getLogger();
                if ( Logger2.isEnabled() ) {
                    sdk.getLogger().error(StringDecoder.decode("", ""), className + StringDecoder.decode("", "")
                            + MaxAdapter.class.getName() + StringDecoder.decode("", ""));
                }
            }
        } catch (ClassNotFoundException cnfe) {
            // The adapter class was not included in this build
        } catch (Throwable th) {
            sdk.getLogger();
            if ( Logger2.isEnabled() ) {
                sdk.getLogger().errorWithThrowable(StringDecoder.decode("", ""), StringDecoder.decode("", "") + className, th);
            }
        }

        return null;
    }

    /**
     * Runs on every cache hit. Entries that already hold a valid SDK version are skipped. For the
     * rest, a fresh adapter is created and its version is written only when valid, so an entry can
     * stay empty and be retried on each later call.
     */
    private static void refreshSdkVersions(final SdkInstance sdk) {
        for ( int i = 0; i < adapterInfoCache.length(); i++ ) {
            JSONObject adapterObj = JsonUtils.getJSONObject(adapterInfoCache, i, null);
            String adapterClassName = JsonUtils.getString(adapterObj, StringDecoder.decode("", ""), "");
            String cachedSdkVersion = JsonUtils.getString(adapterObj, StringDecoder.decode("", ""), "");

            if ( StringUtils.isValidString(cachedSdkVersion) ) continue;

            MaxAdapter adapter = createAdapter(adapterClassName, sdk);

            if ( adapter == null ) continue;

            String currentSdkVersion = adapter.getSdkVersion();
            if ( StringUtils.isValidString(currentSdkVersion) ) {
                synchronized ( cacheLock ) {
                    JsonUtils.putString(adapterObj, StringDecoder.decode("", ""), currentSdkVersion);
                }
            }
        }
    }

    /**
     * True only for a MediatedAd whose network name equals one fixed string; any other type,
     * including null, gives false.
     */
    public static boolean isMediationAd(Object adObject) {
        return (adObject instanceof MediatedAd && StringDecoder.decode("", "").equals(((MediatedAd) adObject).getNetworkName()));
    }

    static {
        // Fills the adapter name map through nested cipher calls
        adapterDisplayNames.put(StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringCipher.decipher("", "", adapterDisplayNames,
                StringDecoder.decode("", ""), "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""), StringDecoder.decode("", ""));
        // The outer put adds one entry, and each nested decipher call also receives the map.
        // Copying keySet into a new ArrayList fixes the list at this point, in the map's sorted
        // key order.
        adapterClassNames = new ArrayList<>(adapterDisplayNames.keySet());
    }

}
