/*
 * Mirrors selected default-preference values into a PlaybackSession and reacts when they change,
 * with behaviour switched by flags read from ShaderRepository.INSTANCE. With WATCH_ENABLED, the
 * watched string and int keys are copied into the session and mark it enabled when they differ
 * from its stored values. Without it, one string and one int preference are tracked in
 * lastStringValue and lastIntValue, and applyChange runs only when one of them really changes.
 * start registers the listener and applies the current values.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.core2.ShaderRepository;
import app.util.PlaybackSession;
import text.StringCipher;

public final class SettingsWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferences prefs;
    public final PlaybackSession settings;
    public String lastStringValue = StringCipher.decode("", "");
    /**
     * -1 means no int value has been applied yet and equals the default used when the preference
     * is missing.
     */
    public int lastIntValue = -1;
    public final Context context;
    public final DynamiteBridge lock;

    /**
     * Registration comes first, then the handler is called directly for the watched keys, so
     * stored values take effect without waiting for a change; the flag decides which keys are
     * replayed.
     */
    public final void start() {
        this.prefs.registerOnSharedPreferenceChangeListener(this);
        onSharedPreferenceChanged(this.prefs, StringCipher.decode("", ""));
        if ((Boolean) ShaderRepository.INSTANCE.flags.get(ConstantTable.WATCH_ENABLED)) {
            onSharedPreferenceChanged(this.prefs, StringCipher.decode("", ""));
            onSharedPreferenceChanged(this.prefs, StringCipher.decode("", ""));
            return;
        }
        onSharedPreferenceChanged(this.prefs, StringCipher.decode("", ""));
    }

    /**
     * Without VERSION_TRACKING, an empty string or one not starting with '1' gives true, e.g. "0x"
     * gives true and "1x" false. With it, an int of 0 also gives true, while a string not starting
     * with '1' gives false when it equals a fixed decoded value.
     */
    public final void applyChange(String str, int i) {
        boolean z;
        ShaderRepository shaderRepository = ShaderRepository.INSTANCE;
        if ((Boolean) shaderRepository.flags.get(ConstantTable.VERSION_TRACKING)) {
            z = i == 0 || str.isEmpty() || (str.charAt(0) != '1' && !str.equals(StringCipher.decode("", "")));
        } else {
            z = str.isEmpty() || str.charAt(0) != '1';
        }
        if ((Boolean) shaderRepository.flags.get(ConstantTable.DATABASE_ENABLED)) {
            this.settings.setEnabled(z);
            // The database is deleted only when this flag is on, the result is true and a context
            // exists.
            if ((Boolean) shaderRepository.flags.get(ConstantTable.DELETE_DATABASE) && z) {
                Context context = this.context;
                if (context != null) {
                    context.deleteDatabase(StringCipher.decode("", ""));
                }
            }
        }
        if ((Boolean) shaderRepository.flags.get(ConstantTable.LOCK_ENABLED)) {
            // The empty block only waits until no other thread holds pendingLock.
            synchronized (this.lock.pendingLock) {
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        ShaderRepository shaderRepository = ShaderRepository.INSTANCE;
        if ((Boolean) shaderRepository.flags.get(ConstantTable.WATCH_ENABLED)) {
            if (MediaUtil.equal(str, StringCipher.decode("", ""))) {
                if (!((Boolean) shaderRepository.flags.get(ConstantTable.VERSION_TRACKING)).booleanValue()) {
                    return;
                }
                int i = sharedPreferences.getInt(StringCipher.decode("", ""), -1);
                // The session is marked enabled only when the int differs from getHeight, but the
                // new value is stored either way.
                if (i != this.settings.getHeight()) {
                    this.settings.setEnabled(true);
                }
                this.settings.setState(i);
            } else if (MediaUtil.equal(str, StringCipher.decode("", ""))
                    || MediaUtil.equal(str, StringCipher.decode("", ""))
                    || MediaUtil.equal(str, StringCipher.decode("", ""))) {
                String string = sharedPreferences.getString(str, StringCipher.decode("", ""));
                // A null stored value never marks the session enabled but is still passed to
                // putString.
                if (string != null && !string.equals(this.settings.resolveString(str))) {
                    this.settings.setEnabled(true);
                }
                this.settings.putString(str, string);
            }
        } else {
            String string2 = sharedPreferences.getString(StringCipher.decode("", ""),
                    StringCipher.decode("", ""));
            int i2 = sharedPreferences.getInt(StringCipher.decode("", ""), -1);
            // String.valueOf turns a null key into the text "null", so hashCode below is never
            // called on null.
            String valueOf = String.valueOf(str);
            int keyIndex;
            // Each hash case still checks equals, so another key with the same hash falls through
            // to -1 and is ignored.
            switch (valueOf.hashCode()) {
                case -2004976699:
                    if (valueOf.equals(StringCipher.decode("", ""))) {
                        keyIndex = 0;
                        break;
                    }
                    keyIndex = -1;
                    break;
                case -527267622:
                    if (valueOf.equals(StringCipher.decode("", ""))) {
                        keyIndex = 1;
                        break;
                    }
                    keyIndex = -1;
                    break;
                default:
                    keyIndex = -1;
                    break;
            }
            if (keyIndex == 0) {
                // The string path skips a value equal to a fixed decoded default and any value
                // already applied, so repeated notifications for an unchanged value do nothing.
                if (!string2.equals(StringCipher.decode("", "")) && !this.lastStringValue.equals(string2)) {
                    this.lastStringValue = string2;
                    applyChange(string2, i2);
                }
            } else if (keyIndex == 1) {
                // The int path also needs VERSION_TRACKING and ignores -1, the default for a
                // missing preference.
                if (((Boolean) shaderRepository.flags.get(ConstantTable.VERSION_TRACKING)).booleanValue() && i2 != -1 && this.lastIntValue != i2) {
                    this.lastIntValue = i2;
                    applyChange(string2, i2);
                }
            }
        }
    }

    /** The values last read from the watched preferences, for the debug report. */
    public final JSONObject snapshot() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("stringValue", this.lastStringValue);
        json.put("intValue", this.lastIntValue);
        return json;
    }

    public SettingsWatcher(Context context, PlaybackSession session, DynamiteBridge dynamiteBridge) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.settings = session;
        this.context = context;
        this.lock = dynamiteBridge;
    }
}
