/*
 * Static helpers that convert pixel values to dp, write fixed keys into JSONObjects, and compare
 * two JSONObjects field by field. Density starts from the system display metrics and is replaced
 * by init. Screen size also depends on init, because the window manager stays null until it runs.
 * JSON errors are caught and logged, so callers get a partially filled object instead of an
 * exception.
 */
package com.iab.omid.library.applovin.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.iab.omid.library.applovin.adsession.OutputDeviceStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

    /**
     * These are the four keys that numbersEqual compares as doubles.
     */
    private static String[] numericKeys = {
            ic.a_2.a("", ""),
            ic.a_2.a("", ""),
            ic.a_2.a("", ""),
            ic.a_2.a("", ""),
    };
    /**
     * This field is null until init receives a non-null Context, and until then getScreenSize
     * reports 0 by 0.
     */
    private static WindowManager windowManager;
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Converts px to dp.
     * @param pixels px
     * @return dp
     */
    public static float toDp(int pixels) {
        // The int is divided by a float density, so with density 2.0, 300 px gives 150.0 dp and
        // 301 px gives 150.5 dp.
        return pixels / density;
    }

    /**
     * getRealSize gives the full display size in pixels, which is then converted to dp, and both
     * values stay 0 when no window manager is set.
     */
    private static ScreenSize getScreenSize(JSONObject root) {
        float width = 0;
        float height = 0;

        if (windowManager != null) {
            Point point = new Point(0, 0);
            windowManager.getDefaultDisplay().getRealSize(point);
            width = toDp(point.x);
            height = toDp(point.y);
        }

        return new ScreenSize(width, height);
    }

    /**
     * Converts four pixel values to a JSONObject holding them in dp.
     * @param left left position
     * @param top top position
     * @param right right position
     * @param bottom bottom position
     * @return JSONObject with set values in dp
     */
    public static JSONObject rectToJson(int left, int top, int right, int bottom) {
        JSONObject json = new JSONObject();

        try {
            // Each coordinate is converted independently, so these are dp positions, not a width
            // and height. With density 3, (30, 60, 330, 660) becomes 10, 20, 110 and 220.
            json.put(ic.a_2.a("", ""), toDp(left));
            json.put(ic.a_2.a("", ""), toDp(top));
            json.put(ic.a_2.a("", ""), toDp(right));
            json.put(ic.a_2.a("", ""), toDp(bottom));
        } catch (JSONException e) {
            OmLogger.logError(ic.a_2.a("", ""), e);
        }

        return json;
    }

    /**
     * Initializes the window manager and device density.
     * @param context android context
     */
    public static void init(Context context) {
        // A null context leaves the earlier density and window manager unchanged.
        if (context != null) {
            Resources resources = context.getResources();
            density = resources.getDisplayMetrics().density;
            windowManager = (WindowManager) context.getSystemService(ic.a_2.a("", ""));
        }
    }

    /**
     * Puts whether the output device was not detected.
     */
    public static void putOutputStatus(JSONObject json, OutputDeviceStatus outputDeviceStatus) {
        // Only NOT_DETECTED maps to true; every other status stores false.
        boolean notDetected = isNotDetected(outputDeviceStatus);

        try {
            json.put(ic.a_2.a("", ""), notDetected);
        } catch (JSONException e) {
            OmLogger.logError(ic.a_2.a("", ""), e);
        }
    }

    public static void putSessionState(JSONObject json, com.iab.omid.library.applovin.walking.a_2.a_3 sessionState) {
        com.iab.omid.library.applovin.internal.e_2 info = sessionState.a();
        JSONArray ids = new JSONArray();
        // The id array is built before the try block, so ids from sessionState.b() are collected
        // even if a later put fails.
        for (String id: sessionState.b()) ids.put(id);

        try {
            json.put(ic.a_2.a("", ""), ids);
            json.put(ic.a_2.a("", ""), info.d());
            json.put(ic.a_2.a("", ""), info.b());
            json.put(ic.a_2.a("", ""), info.a());
        } catch (JSONException e) {
            OmLogger.logError(ic.a_2.a("", ""), e);
        }
    }

    public static void putBoolean(JSONObject json, Boolean value) {
        try {
            json.put(ic.a_2.a("", ""), value);
        } catch (JSONException e) {
            OmLogger.logError(ic.a_2.a("", ""), e);
        }
    }

    public static void putString(JSONObject json, String value) {
        try {
            json.put(ic.a_2.a("", ""), value);
        } catch (JSONException e) {
            OmLogger.logError(ic.a_2.a("", ""), e);
        }
    }

    /**
     * Both NullPointerException and JSONException are caught and logged along with the key, so the
     * object simply lacks that key afterward.
     */
    public static void putSafe(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (NullPointerException | JSONException e) {
            OmLogger.logError(ic.a_2.a("", "") + key + ic.a_2.a("", ""), e);
        }
    }

    public static void appendToArray(JSONObject root, JSONObject obj) {
        try {
            // The array is created and attached on the first call only, and later calls append to
            // the same array, so three calls leave three entries.
            JSONArray array = root.optJSONArray(ic.a_2.a("", ""));

            if (array == null) {
                array = new JSONArray();
                root.put(ic.a_2.a("", ""), array);
            }

            array.put(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isNotDetected(OutputDeviceStatus outputDeviceStatus) {
        switch (outputDeviceStatus) {
            case NOT_DETECTED:
                return true;

            default:
                return false;
        }
    }

    /**
     * Two missing arrays count as the same length, while exactly one missing array counts as
     * different.
     */
    private static boolean sameLength(JSONArray array1, JSONArray array2) {
        if (array1 == null && array2 == null) return true;
        if (array1 != null && array2 != null) return array1.length() == array2.length();
        return false;
    }

    /**
     * Width is written before height, both in dp and both 0 when init has not set a window
     * manager.
     */
    public static void putScreenSize(JSONObject root) {
        ScreenSize size = getScreenSize(root);

        try {
            root.put(ic.a_2.a("", ""), size.width);
            root.put(ic.a_2.a("", ""), size.height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putStringValue(JSONObject json, String value) {
        try {
            json.put(ic.a_2.a("", ""), value);
        } catch (JSONException e) {
            OmLogger.logError(ic.a_2.a("", ""), e);
        }
    }

    /**
     * Arrays are compared in order, and each pair of elements is compared by recursing into
     * objectsEqual. optJSONObject gives null for a non-object element, and two nulls compare as
     * equal.
     */
    private static boolean objectArraysEqual(JSONObject json, JSONObject other) {
        JSONArray array1 = json.optJSONArray(ic.a_2.a("", ""));
        JSONArray array2 = other.optJSONArray(ic.a_2.a("", ""));

        if (array1 == null && array2 == null) return true;
        if (!sameLength(array1, array2)) return false;

        for (int index = 0; index < array1.length(); index++) {
            JSONObject obj1 = array1.optJSONObject(index);
            JSONObject obj2 = array2.optJSONObject(index);

            if (!objectsEqual(obj1, obj2)) return false;
        }

        return true;
    }

    /**
     * optString with an empty default makes missing and null entries equal to "", and non-string
     * entries compare by their text. Element order matters.
     */
    private static boolean stringArraysEqual(JSONObject json, JSONObject other) {
        JSONArray array1 = json.optJSONArray(ic.a_2.a("", ""));
        JSONArray array2 = other.optJSONArray(ic.a_2.a("", ""));

        if (array1 == null && array2 == null) return true;
        if (!sameLength(array1, array2)) return false;

        for (int index = 0; index < array1.length(); index++) {
            String objId1 = array1.optString(index, "");
            String objId2 = array2.optString(index, "");

            if (!objId1.equals(objId2)) return false;
        }

        return true;
    }

    private static boolean isFlagEqual(JSONObject json, JSONObject other) {
        // optBoolean reads a missing key as false, so an absent flag equals an explicit false.
        Boolean flag1 = json.optBoolean(ic.a_2.a("", ""));
        Boolean flag2 = other.optBoolean(ic.a_2.a("", ""));

        return flag1.equals(flag2);
    }

    private static boolean isEnabledEqual(JSONObject json, JSONObject other) {
        Boolean state1 = json.optBoolean(ic.a_2.a("", ""));
        Boolean state2 = other.optBoolean(ic.a_2.a("", ""));

        return state1.equals(state2);
    }

    private static boolean numbersEqual(JSONObject json, JSONObject other) {
        // Values are read as doubles, so 1 and 1.0 compare equal, and the first differing key ends
        // the loop with false.
        for (String stringName: numericKeys) {
            double number1 = json.optDouble(stringName);
            double number2 = other.optDouble(stringName);

            if (number1 != number2) return false;
        }

        return true;
    }

    private static boolean stringsEqual(JSONObject json, JSONObject other) {
        String value1 = json.optString(ic.a_2.a("", ""), "");
        String value2 = other.optString(ic.a_2.a("", ""), "");

        return value1.equals(value2);
    }

    /**
     * The checks run with short-circuit &&, so the first mismatch stops the rest.
     * objectArraysEqual recurses back into this method for nested objects.
     */
    public static boolean objectsEqual(JSONObject json, JSONObject other) {
        if (json == null && other == null) return true;
        if (json == null || other == null) return false;

        return numbersEqual(json, other) &&
                stringsEqual(json, other) &&
                isEnabledEqual(json, other) &&
                isFlagEqual(json, other) &&
                stringArraysEqual(json, other) &&
                objectArraysEqual(json, other);
    }

    /**
     * An immutable width and height pair, both in dp.
     */
    public static class ScreenSize {

        public final float width;
        public final float height;

        public ScreenSize(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }
}
