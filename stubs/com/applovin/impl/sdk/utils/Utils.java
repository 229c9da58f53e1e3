// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.Utils, which the first commit does not hold.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.os.Looper;

import com.applovin.impl.sdk.SdkInstance;

import org.json.JSONObject;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utils {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // The tail of an SDK key, enough to tell keys apart in preference names
    public static String shortenKey(final String key) {
        if (key == null) {
            return "";
        }
        return key.length() > 8 ? key.substring(key.length() - 8) : key;
    }

    public static int getVideoCompletionPercent(final JSONObject response) {
        return JsonUtils.getInt(response, "video_completion_percent", 95);
    }

    public static boolean isMemberOfPackageNameList(final List<String> packageNames) {
        final android.content.Context context = SdkInstance.getApplicationContext();
        return context != null && packageNames != null && packageNames.contains(context.getPackageName());
    }

    public static boolean checkClassExistence(final String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean checkClassesExistence(final List<String> classNames) {
        if (classNames == null) {
            return false;
        }
        for (final String className : classNames) {
            if (!checkClassExistence(className)) {
                return false;
            }
        }
        return true;
    }

    // Compares dotted version strings part by part, numerically where both parts are numbers
    public static int compare(final String first, final String second) {
        final String[] a = first != null ? first.split("\\.") : new String[0];
        final String[] b = second != null ? second.split("\\.") : new String[0];
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            final String x = i < a.length ? a[i] : "0";
            final String y = i < b.length ? b[i] : "0";
            final int result = StringUtils.isNumeric(x) && StringUtils.isNumeric(y)
                    ? Integer.compare(StringUtils.parseInt(x), StringUtils.parseInt(y))
                    : x.compareTo(y);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /** The map with each value as its string (null values left out). */
    public static Map<String, String> stringifyObjectMap(final Map<String, Object> map) {
        final Map<String, String> result = new HashMap<>();
        for (final Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                result.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return result;
    }

    /** The map with each value encoded for a URL. */
    public static Map<String, String> toUrlSafeMap(final Map<String, String> map, final SdkInstance sdk) {
        final Map<String, String> result = new HashMap<>();
        if (map != null) {
            for (final Map.Entry<String, String> entry : map.entrySet()) {
                result.put(entry.getKey(), StringUtils.encodeUriString(entry.getValue(), sdk));
            }
        }
        return result;
    }

    /** Moves the value under one key of the map to another key. */
    public static void renameKeyInObjectMap(final String fromKey, final String toKey, final Map<String, Object> map) {
        if (map.containsKey(fromKey)) {
            map.put(toKey, map.remove(fromKey));
        }
    }

    /** Whether the device's traffic goes through a VPN. */
    public static boolean isVPNConnected() {
        try {
            final android.net.ConnectivityManager manager = (android.net.ConnectivityManager)
                    SdkInstance.getApplicationContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            final android.net.Network network = manager != null ? manager.getActiveNetwork() : null;
            final android.net.NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
            return capabilities != null && capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN);
        } catch (Throwable th) {
            return false;
        }
    }

    /** Whether the app is the ad network's own demo app: this app is not. */
    public static boolean isDspDemoApp(final android.content.Context context) {
        return false;
    }

    /** Shows an alert with the title and message and an OK button. */
    public static void showAlert(final String title, final String message, final android.content.Context context) {
        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Logs the message a no-fill response carries for the publisher, while the SDK logs verbosely. */
    public static void maybeHandleNoFillResponseForPublisher(final String adUnitId, final com.applovin.mediation.MaxAdFormat format,
                                                             final JSONObject response, final SdkInstance sdk) {
        if (com.applovin.impl.sdk.v_2.a()) {
            final String message = JsonUtils.getString(response, "message", null);
            if (message != null) {
                com.applovin.impl.sdk.v_2.f("AppLovinSdk", "No fill for " + adUnitId + ": " + message);
            }
        }
    }

    /** The id the ad was served under: an AppLovin ad's identifier, a mediated ad's ad unit. */
    public static String getAdServeId(final Object ad) {
        if (ad instanceof com.applovin.impl.sdk.ad.AdInfo) {
            return ((com.applovin.impl.sdk.ad.AdInfo) ad).getAdIdentifier();
        } else if (ad instanceof com.applovin.mediation.MaxAd) {
            return ((com.applovin.mediation.MaxAd) ad).getAdUnitId();
        }
        return null;
    }

    /** A cache file name made from the whole path of a url, so that files of one name in two folders stay apart. */
    public static String getFileName(final Uri uri) {
        final String path = uri.getPath();
        return path == null ? null : path.replaceFirst("^/", "").replace('/', '_');
    }

    public static void close(final Closeable closeable, final SdkInstance sdk) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable th) {
            sdk.getLogger().e("Utils", "Unable to close stream: " + closeable, th);
        }
    }

    /** The device's Android release and API level, as reports show them. */
    public static String getAndroidOSInfo() {
        return android.os.Build.VERSION.RELEASE + " (" + android.os.Build.VERSION.SDK_INT + ")";
    }

    /** The version code of the ExoPlayer library the app carries: no library info ships in this build. */
    public static int getExoPlayerVersionCode() {
        return -1;
    }

    /** Whether the publisher's app runs as a debuggable build. */
    public static boolean isPubInDebugMode(final android.content.Context context, final SdkInstance sdk) {
        return context != null && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether a video starts muted: as the publisher's SDK settings say. */
    public static boolean isVideoMutedInitially(final com.applovin.impl.sdk.n_2 sdk) {
        return sdk.B().isMuted();
    }

    /** Opens the address in the app that handles it. */
    public static boolean openUri(final android.content.Context context, final Uri uri, final com.applovin.impl.sdk.n_2 sdk) {
        try {
            final android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Throwable th) {
            sdk.J().b("Utils", "Unable to open " + uri, th);
            return false;
        }
    }

    /** Shows the image at the address in the view: a file on the device; remote images are not fetched in this build. */
    public static void setImageUrl(final String url, final android.widget.ImageView imageView, final com.applovin.impl.sdk.n_2 sdk) {
        final Uri uri = Uri.parse(url);
        if ("file".equals(uri.getScheme()) || "content".equals(uri.getScheme())) {
            imageView.setImageURI(uri);
        }
    }

    public static long secondsToMillisLong(final float seconds) {
        return (long) (seconds * 1000f);
    }
}
