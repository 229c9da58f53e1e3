/*
 * Stores and removes single values in a private preferences file, writing each change
 * synchronously with commit so that a failed write reaches the caller as an IOException instead of
 * being lost.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

/** The shared-preferences file that holds the ad identifiers; each write is committed before it returns. */
public final class PreferenceStore {
    public static PreferenceStore instance;

    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        // Uses the application context so the store does not keep the caller's activity or service
        // alive.
        this.prefs = context.getApplicationContext().getSharedPreferences("ad_identifiers", Context.MODE_PRIVATE);
    }

    public final void put(String key, Object value) throws IOException {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a Double or null, throws here before anything is written.
            throw new IllegalArgumentException(String.valueOf(value));
        }
        commit(editor);
    }

    public final void remove(String key) throws IOException {
        commit(prefs.edit().remove(key));
    }

    private static void commit(SharedPreferences.Editor editor) throws IOException {
        // commit returns false when the write to disk fails; that result becomes the IOException.
        if (!editor.commit()) {
            throw new IOException("Failed to store the preference");
        }
    }
}
