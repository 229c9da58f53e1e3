/*
 * Static helpers that build and compare JSON objects describing view geometry. Pixel values are
 * turned into density-independent units by dividing by the system display density. Other helpers
 * add a string, append child objects to an array, write the screen size, and compare two such
 * objects structurally. JSON failures are logged or printed instead of thrown, so callers always
 * get the object back.
 */
package app.core2;

import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import app.support.CoroutineDelay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils2 {
    public static final String[] keys = {StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", "")};
    public static WindowManager windowManager = null;
    /**
     * Read from the system resources when the class loads, and every pixel value here is divided
     * by it. For example, 300 px at density 2.0 becomes 150.0.
     */
    public static float density = 0.0f;

    static {
        Resources system = Resources.getSystem();
        density = system.getDisplayMetrics().density;
    }

    public static JSONObject buildSizeJson(int left, int top, int right, int bottom) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringTable.MessageBuilder.decode("", ""), left / density);
            jSONObject.put(StringTable.MessageBuilder.decode("", ""), top / density);
            jSONObject.put(StringTable.MessageBuilder.decode("", ""), right / density);
            jSONObject.put(StringTable.MessageBuilder.decode("", ""), bottom / density);
        } catch (JSONException e) {
            // Logging replaces the exception, so a partly filled object is still returned.
            CoroutineDelay.logException(StringTable.MessageBuilder.decode("", ""), e);
        }
        return jSONObject;
    }

    public static void putString(JSONObject jSONObject, String value2) {
        try {
            jSONObject.put(StringTable.MessageBuilder.decode("", ""), value2);
        } catch (JSONException e) {
            CoroutineDelay.logException(StringTable.MessageBuilder.decode("", ""), e);
        }
    }

    /**
     * The first call creates the array under its key, and later calls append to it. A value under
     * that key that is not an array is replaced by a new array.
     */
    public static void appendToArray(JSONObject jSONObject, JSONObject jSONObject2) {
        try {
            JSONArray optJSONArray = jSONObject.optJSONArray(StringTable.MessageBuilder.decode("", ""));
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
                jSONObject.put(StringTable.MessageBuilder.decode("", ""), optJSONArray);
            }
            optJSONArray.put(jSONObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putSafe(JSONObject jSONObject, String key2, Object value2) {
        try {
            jSONObject.put(key2, value2);
        } catch (NullPointerException | JSONException e) {
            CoroutineDelay.logException(StringTable.MessageBuilder.decode("", "") + key2 + StringTable.MessageBuilder.decode("", ""), e);
        }
    }

    /**
     * Without a windowManager, both values are written as 0. getRealSize gives the full display in
     * pixels, so 1080 x 2400 at density 2.625 becomes about 411.4 x 914.3.
     */
    public static void putScreenSize(JSONObject jSONObject) {
        float height;
        float width;
        if (windowManager != null) {
            Point point = new Point(0, 0);
            windowManager.getDefaultDisplay().getRealSize(point);
            float x = (float) point.x;
            float scale = density;
            width = x / scale;
            height = ((float) point.y) / scale;
        } else {
            height = 0.0f;
            width = 0.0f;
        }
        try {
            jSONObject.put(StringTable.MessageBuilder.decode("", ""), (double) width);
            jSONObject.put(StringTable.MessageBuilder.decode("", ""), (double) height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the four numeric keys, then one string key and one boolean key, then a string array
     * element by element, then an array of child objects recursively. optDouble yields NaN for a
     * missing key, and NaN never equals NaN, so a numeric key absent from both objects makes them
     * unequal.
     */
    public static boolean jsonEquals(JSONObject jSONObject, JSONObject jSONObject2) {
        if (jSONObject == null && jSONObject2 == null) {
            return true;
        }
        if (jSONObject == null || jSONObject2 == null) {
            return false;
        }
        for (String key : keys) {
            if (jSONObject.optDouble(key) != jSONObject2.optDouble(key)) {
                return false;
            }
        }
        if (!jSONObject.optString(StringTable.MessageBuilder.decode("", ""), "").equals(jSONObject2.optString(StringTable.MessageBuilder.decode("", ""), "")) || !Boolean.valueOf(jSONObject.optBoolean(StringTable.MessageBuilder.decode("", ""))).equals(Boolean.valueOf(jSONObject2.optBoolean(StringTable.MessageBuilder.decode("", ""))))) {
            return false;
        }
        JSONArray optJSONArray = jSONObject.optJSONArray(StringTable.MessageBuilder.decode("", ""));
        JSONArray optJSONArray2 = jSONObject2.optJSONArray(StringTable.MessageBuilder.decode("", ""));
        if (optJSONArray != null || optJSONArray2 != null) {
            // sameLength ensures both arrays are non-null and of equal length before the loop
            // indexes them.
            if (!sameLength(optJSONArray, optJSONArray2)) {
                return false;
            }
            for (int i = 0; i < optJSONArray.length(); i++) {
                if (!optJSONArray.optString(i, "").equals(optJSONArray2.optString(i, ""))) {
                    return false;
                }
            }
        }
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringTable.MessageBuilder.decode("", ""));
        JSONArray optJSONArray4 = jSONObject2.optJSONArray(StringTable.MessageBuilder.decode("", ""));
        if (optJSONArray3 == null && optJSONArray4 == null) {
            return true;
        }
        if (!sameLength(optJSONArray3, optJSONArray4)) {
            return false;
        }
        for (int i2 = 0; i2 < optJSONArray3.length(); i2++) {
            // Elements that are not objects come back null from optJSONObject, and two nulls
            // compare as equal.
            if (!jsonEquals(optJSONArray3.optJSONObject(i2), optJSONArray4.optJSONObject(i2))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two null arrays match; a null array never matches a non-null one, even an empty one.
     */
    public static boolean sameLength(JSONArray jSONArray, JSONArray jSONArray2) {
        if (jSONArray == null && jSONArray2 == null) {
            return true;
        }
        return jSONArray != null && jSONArray2 != null && jSONArray.length() == jSONArray2.length();
    }
}
