package app.core2;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** One ad-SDK setting: its key, default value and where its value is read from (0 preferences, 1 json, 2 bundle). */
public abstract class SettingStore {
    public final int sourceType;
    public final String key;
    public final Object defaultValue;

    public SettingStore(int sourceType, String key, Object defaultValue) {
        this.sourceType = sourceType;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object fromJson(JSONObject object);

    public abstract Object fromBundle(Bundle bundle);

    public abstract Object fromPreferences(SharedPreferences preferences);

    public abstract void write(SharedPreferences.Editor editor, Object value);

    public Object read(SharedPreferences preferences) {
        return fromPreferences(preferences);
    }

    /** Settings are read from the store on demand, so there is nothing held back to write out. */
    public static void flush() {
    }

    public static SettingStore ofBoolean(int sourceType, String key, Boolean defaultValue) {
        return new BooleanFlag(sourceType, key, defaultValue);
    }

    public static SettingStore ofInt(String key, int defaultValue) {
        return new IntPreference(key, defaultValue);
    }

    public static SettingStore ofLong(String key, long defaultValue) {
        return new LongPreference(key, defaultValue);
    }

    public static SettingStore ofFloat(String key, float defaultValue) {
        return new FloatPreference(key, defaultValue);
    }

    public static SettingStore ofString(String key, String defaultValue) {
        return new StringSetting(key, defaultValue);
    }
}
