/*
 * An integer setting that can be read from JSON, a Bundle or SharedPreferences and written to a
 * SharedPreferences editor. Each read falls back to the default given at construction when its key
 * is missing.
 */
package app.core2;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class IntPreference extends SettingStore {
    public IntPreference(String str, Integer num) {
        super(1, str, num);
    }

    @Override // app.core2.SettingStore
    public final Object fromJson(JSONObject jSONObject) {
        return Integer.valueOf(jSONObject.optInt(this.key, ((Integer) this.defaultValue).intValue()));
    }

    @Override // app.core2.SettingStore
    public final Object fromBundle(Bundle bundle) {
        // The Bundle is looked up under the key with a prefix added, unlike the JSON and
        // preference reads, which use the key as is; the containsKey check is needed because
        // Bundle.getInt returns 0, not this default, for a missing key.
        if (bundle.containsKey(StringTable.MessageBuilder.decode("", "").concat(this.key))) {
            return Integer.valueOf(bundle.getInt(StringTable.MessageBuilder.decode("", "").concat(this.key)));
        }
        return (Integer) this.defaultValue;
    }

    @Override // app.core2.SettingStore
    public final Object fromPreferences(SharedPreferences sharedPreferences) {
        return Integer.valueOf(sharedPreferences.getInt(this.key, ((Integer) this.defaultValue).intValue()));
    }

    @Override // app.core2.SettingStore
    public final void write(SharedPreferences.Editor editor, Object obj) {
        // obj must be an Integer: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        editor.putInt(this.key, ((Integer) obj).intValue());
    }
}
