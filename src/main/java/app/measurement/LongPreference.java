/*
 * A long kept in the PrefsStore's SharedPreferences under a fixed non-empty key. It is read lazily
 * once and then served from memory; setValue writes through with apply and updates the in-memory
 * copy.
 */
package app.measurement;

import android.content.SharedPreferences;
import app.base.Preconditions;

public final class LongPreference {
    public final long defaultValue;
    public final String key;
    public final PrefsStore store;
    public boolean loaded;
    public long value;

    public final void setValue(long j) {
        SharedPreferences.Editor edit = this.store.getPreferences().edit();
        edit.putLong(this.key, j);
        edit.apply();
        this.value = j;
    }

    public LongPreference(PrefsStore measurement, String str, long j) {
        this.store = measurement;
        Preconditions.checkNotEmpty(str);
        this.key = str;
        this.defaultValue = j;
    }

    /**
     * The first call loads the stored value, or defaultValue when the key is absent. If setValue
     * ran first, this load still sees the new value, since apply updates the in-memory preferences
     * at once.
     */
    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.store.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }
}
