/*
 * Caches one boolean stored under a fixed key in a PrefsStore's SharedPreferences, reading the
 * store at most once and writing through on every change.
 */
package app.measurement;

import android.content.SharedPreferences;

import app.base.Preconditions;

public final class BooleanPreference {
    public boolean loaded;
    public final String key;
    public final boolean defaultValue;
    public final PrefsStore owner;
    public boolean value;

    public BooleanPreference(PrefsStore prefsStore, String s, boolean flag) {
        owner = prefsStore;
        // An empty key is rejected at construction, so every instance has a usable key.
        Preconditions.checkNotEmpty(s);
        key = s;
        defaultValue = flag;
    }

    public final boolean getValue() {
        // The first call reads the stored value, or defaultValue when absent; later calls return
        // the cached field without touching preferences.
        if(!loaded) {
            loaded = true;
            value = owner.getPreferences().getBoolean(key, defaultValue);
        }
        return value;
    }

    public final void setValue(boolean flag) {
        SharedPreferences.Editor editor = owner.getPreferences().edit();
        editor.putBoolean(key, flag);
        editor.apply();
        // loaded is not set here, so a first getValue after setValue still reads the store, which
        // apply has already updated in memory.
        value = flag;
    }
}
