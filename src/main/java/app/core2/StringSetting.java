/*
 * A setting that holds a string, read under its key from JSON, a Bundle or shared preferences,
 * with each read falling back to the default, and written back to preferences.
 */
package app.core2;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringSetting extends SettingStore {
    public StringSetting(String key, String defaultValue) {
        // Type code 1 goes to SettingStore. The default must be a String or null, since every read
        // casts it.
        super(1, key, defaultValue);
    }

    @Override
    public final Object fromJson(JSONObject object) {
        return object.optString(key, (String) defaultValue);
    }

    @Override
    public final Object fromBundle(Bundle bundle) {
        return bundle.getString(key, (String) defaultValue);
    }

    @Override
    public final Object fromPreferences(SharedPreferences preferences) {
        return preferences.getString(key, (String) defaultValue);
    }

    @Override
    public final void write(SharedPreferences.Editor editor, Object value) {
        editor.putString(key, (String) value);
    }
}
