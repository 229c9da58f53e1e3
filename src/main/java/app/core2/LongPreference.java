/*
 * Long-valued setting that reads from SharedPreferences, JSON or a Bundle, falling back to its
 * Long default in each case, and writes through a preferences editor.
 */
package app.core2;

import android.content.SharedPreferences;
import android.os.Bundle;
import app.text.StringCipher;

import org.json.JSONObject;

public final class LongPreference extends SettingStore {
    @Override
    public final Object fromPreferences(SharedPreferences sharedPreferences) {
        return Long.valueOf(sharedPreferences.getLong(this.key, ((Long) this.defaultValue).longValue()));
    }

    @Override
    public final Object fromJson(JSONObject jSONObject) {
        return Long.valueOf(jSONObject.optLong(this.key, ((Long) this.defaultValue).longValue()));
    }

    @Override
    public final Object fromBundle(Bundle bundle) {
        // The Bundle lookup uses a prefixed form of the key, unlike the other two sources;
        // containsKey is checked first because getLong returns 0 for a missing key rather than the
        // default.
        return bundle.containsKey(StringCipher.decode("", "").concat(this.key)) ? Long.valueOf(bundle.getLong(StringCipher.decode("", "").concat(this.key))) : (Long) this.defaultValue;
    }

    @Override
    public final void write(SharedPreferences.Editor editor, Object obj) {
        editor.putLong(this.key, ((Long) obj).longValue());
    }

    public LongPreference(String str, Long l) {
        super(1, str, l);
    }
}
