/*
 * A string kept in the PrefsStore's SharedPreferences under a fixed non-empty key. It is loaded
 * lazily on first read and then cached; setValue writes through with apply and updates the cache.
 */
package app.measurement;

import android.content.SharedPreferences;
import app.base.Preconditions;

public final class StringPreference {
    public final String key;
    public final PrefsStore store;
    public boolean loaded;
    public String value;

    public final String getValue() {
        if (!this.loaded) {
            this.loaded = true;
            // An absent key yields null, and that null is cached too, so later reads don't look
            // the key up again.
            this.value = this.store.getPreferences().getString(this.key, null);
        }
        return this.value;
    }

    public final void setValue(String str) {
        SharedPreferences.Editor edit = this.store.getPreferences().edit();
        edit.putString(this.key, str);
        edit.apply();
        this.value = str;
    }

    public StringPreference(PrefsStore measurement, String str) {
        this.store = measurement;
        Preconditions.checkNotEmpty(str);
        this.key = str;
    }
}
