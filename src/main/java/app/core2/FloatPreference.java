/*
 * Reads and writes a float setting under one key from JSON, a Bundle or SharedPreferences, falling
 * back to the stored default when the key is absent.
 */
package app.core2;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatPreference extends SettingStore {
    public FloatPreference(String key, Float defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public final Object fromJson(JSONObject object) {
        // optDouble returns a double, so the value is narrowed to float; 0.1 comes back as the
        // nearest float.
        return Float.valueOf((float) object.optDouble(key, (Float) defaultValue));
    }

    @Override
    public final Object fromBundle(Bundle bundle) {
        return bundle.getFloat(key, (Float) defaultValue);
    }

    @Override
    public final Object fromPreferences(SharedPreferences preferences) {
        return preferences.getFloat(key, (Float) defaultValue);
    }

    @Override
    public final void write(SharedPreferences.Editor editor, Object value) {
        editor.putFloat(key, (Float) value);
    }
}
