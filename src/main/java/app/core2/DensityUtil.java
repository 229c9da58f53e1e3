package app.core2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client-side helpers of the ads SDK: dip and pixel conversions, the main thread's handler, extras as JSON, and
 * the Play services checks, which answer as the services being absent.
 */
public class DensityUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static int dpToPixelsFromContext(Context context, int dips) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, metrics);
    }

    public static int toPixels(Context context, int dips) {
        return dpToPixelsFromContext(context, dips);
    }

    public static int pixelsToDips(Context context, int pixels) {
        return Math.round(pixels / context.getResources().getDisplayMetrics().density);
    }

    public static int pixelsToDpCached(Context context, int pixels) {
        return pixelsToDips(context, pixels);
    }

    public static int convertPixels(Context context, int pixels) {
        return pixelsToDips(context, pixels);
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Play services are not on this device as far as the client is concerned. */
    public static boolean isGooglePlayAvailable(Context context, int minVersion) {
        return false;
    }

    /** The ping to the ad service: no service, so nothing is sent. */
    public void sendRequest(Context context, String id, Bundle arguments) {
    }

    public static JSONObject bundleToJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            json.put(key, value instanceof Bundle ? bundleToJson((Bundle) value) : JSONObject.wrap(value));
        }
        return json;
    }

    public static JSONObject serialize(Bundle bundle) throws JSONException {
        return bundle == null ? null : bundleToJson(bundle);
    }

    public static JSONObject toJson(Map map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            Object value = e.getValue();
            json.put(String.valueOf(e.getKey()), value instanceof Bundle ? bundleToJson((Bundle) value) : JSONObject.wrap(value));
        }
        return json;
    }

    /** Puts every key of from into into. */
    public static void mergeJson(JSONObject into, JSONObject from) throws JSONException {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            into.put(key, from.get(key));
        }
    }
}
