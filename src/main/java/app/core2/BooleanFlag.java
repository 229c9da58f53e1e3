/*
 * Boolean setting that reads its value from a JSONObject, a Bundle or SharedPreferences, falling
 * back to the default given at construction, and writes it through a preferences editor. The
 * superclass holds key and defaultValue; get looks up the value currently held in the ad SDK's
 * shared flag store.
 */
package app.core2;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.remote2.AdSdk;
import app.text.StringDecoder;

import org.json.JSONObject;

public final class BooleanFlag extends SettingStore
{
    @Override
    public final Object fromJson(final JSONObject object)
    {
        // optBoolean returns the default when the key is absent or its value cannot be read as a
        // boolean.
        return object.optBoolean(key, ((Boolean)defaultValue).booleanValue());
    }


    @Override
    public final Object fromBundle(final Bundle bundle)
    {
        // The Bundle key is a decoded prefix joined to key; when that key is absent the stored
        // default is returned, not Bundle's own false.
        return bundle.containsKey(StringDecoder.decode("", "").concat(key))
                ? Boolean.valueOf(bundle.getBoolean(StringDecoder.decode("", "").concat(key))) : (Boolean)defaultValue;
    }


    @Override
    public final Object fromPreferences(final SharedPreferences preferences)
    {
        return ExecutorComponentRegistrar.readBooleanPreference((Boolean)defaultValue, preferences, key);
    }


    @Override
    public final void write(final SharedPreferences.Editor editor, final Object value)
    {
        // value must be a non-null Boolean; unboxing a null throws NullPointerException.
        editor.putBoolean(key, (Boolean)value);
    }


    public BooleanFlag(final int flags, final String key, final Boolean defaultValue)
    {
        super(flags, key, defaultValue);
    }


    /** This flag's value from the ad SDK's flag store. */
    public final Object get()
    {
        return AdSdk.instance.flags.get(this);
    }
}
