/*
 * Reads and writes typed values in Android SharedPreferences files. Each instance opens its own
 * file, named from a decoded prefix plus the SDK key, while the static helpers work on any
 * SharedPreferences passed in, including a lazily opened shared default file. getValue selects a
 * typed getter from a class token and falls back to the caller's default when the key is absent,
 * the result is null or anything throws. putRawValue selects a typed put from the value's runtime
 * type and, when it created the editor itself, hands it to applyEditor, which chooses apply,
 * commit or a queued background commit. The static sdk field, set by the constructor, is shared by
 * all of these for logging and for choosing how to commit.
 */
package com.applovin.impl.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.tasks.ResolveRequest;
import com.applovin.impl.sdk.tasks.TaskQueue;
import com.applovin.impl.sdk.utils.Utils;

import java.util.Set;

public final class Preferences
{

    /**
     * Holds the most recent instance built without custom settings. While it is null, getValue
     * skips logging and applyEditor falls back to apply.
     */
    private static SdkInstance sdk;
    /**
     * This cache is created on the first getDefaultPreferences call, and the Context passed in
     * later calls is then ignored.
     */
    private static SharedPreferences defaultPreferences;
    private final SharedPreferences preferences;

    public Preferences(SdkInstance sdkinstance)
    {
        // The file name is the decoded prefix followed by the SDK key, so each SDK key gets its
        // own file. Mode 0 is Context.MODE_PRIVATE.
        Object obj = (new StringBuilder(StringTable.StringDecoder.decode("", "")))
                .append(sdkinstance.getSdkKey()).toString();
        preferences = SdkInstance.getContext().getSharedPreferences(((String) (obj)), 0);
        // An instance with custom settings still gets its own file but never replaces the static
        // sdk used by the static helpers.
        if (!sdkinstance.isCustomSettings())
        {
            sdk = sdkinstance;
        }
    }

    private static SharedPreferences getDefaultPreferences(Context context)
    {
        if (defaultPreferences == null)
        {
            defaultPreferences = context.getSharedPreferences(StringTable.StringDecoder.decode("", ""), 0);
        }
        return defaultPreferences;
    }

    /**
     * Parameter s is the entry name, t is the default, and class1 is the expected type. Any
     * failure, such as a stored value of a different type making the typed getter throw
     * ClassCastException, is caught and yields t.
     */
    public static <T> T getValue(String s, T t, Class class1, SharedPreferences sharedpreferences)
    {
        // Disk reads are allowed on this thread for the duration of the read. The finally block
        // restores the previous policy on every path, including the early returns.
        StrictMode.ThreadPolicy threadpolicy = StrictMode.allowThreadDiskReads();
        try
        {
            // An absent key returns t as it is, even when t is null, without calling any typed
            // getter.
            if (!sharedpreferences.contains(s))
            {
                return t;
            }
            Object value;
            if (Boolean.class.equals(class1))
            {
                if (t != null)
                {
                    value = Boolean.valueOf(sharedpreferences.getBoolean(s, ((Boolean)t).booleanValue()));
                } else
                {
                    value = Boolean.valueOf(sharedpreferences.getBoolean(s, false));
                }
            } else
            if (Float.class.equals(class1))
            {
                if (t != null)
                {
                    value = Float.valueOf(sharedpreferences.getFloat(s, ((Float)t).floatValue()));
                } else
                {
                    value = Float.valueOf(sharedpreferences.getFloat(s, 0.0F));
                }
            } else
            if (Integer.class.equals(class1))
            {
                if (t != null)
                {
                    int i;
                    // A Long default is accepted for an Integer key and narrowed. For example, 5L
                    // becomes 5, while a value beyond the int range wraps.
                    if (t.getClass().equals(Long.class))
                    {
                        i = ((Long)t).intValue();
                    } else
                    {
                        i = ((Integer)t).intValue();
                    }
                    value = Integer.valueOf(sharedpreferences.getInt(s, i));
                } else
                {
                    value = Integer.valueOf(sharedpreferences.getInt(s, 0));
                }
            } else
            if (Long.class.equals(class1))
            {
                if (t != null)
                {
                    long l;
                    // An Integer default is widened for a Long key. For example, Integer 7 becomes
                    // 7L.
                    if (t.getClass().equals(Integer.class))
                    {
                        l = ((Integer)t).longValue();
                    } else
                    {
                        l = ((Long)t).longValue();
                    }
                    value = Long.valueOf(sharedpreferences.getLong(s, l));
                } else
                {
                    value = Long.valueOf(sharedpreferences.getLong(s, 0L));
                }
            } else
            if (Double.class.equals(class1))
            {
                // Doubles are stored as their raw long bits
                if (t != null)
                {
                    double d = ((Double)t).doubleValue();
                    // The default is turned into raw bits so that the getLong fallback decodes
                    // back to the same double. For example, a stored doubleToRawLongBits(1.5)
                    // reads back as 1.5.
                    value = Double.valueOf(Double.longBitsToDouble(sharedpreferences.getLong(s, Double.doubleToRawLongBits(d))));
                } else
                {
                    // With a null default, the fallback bits are 0L, which decode to 0.0.
                    value = Double.valueOf(Double.longBitsToDouble(sharedpreferences.getLong(s, 0L)));
                }
            } else
            if (String.class.equals(class1))
            {
                value = sharedpreferences.getString(s, (String)t);
            } else
            if (Set.class.isAssignableFrom(class1))
            {
                value = sharedpreferences.getStringSet(s, (Set)t);
            } else
            {
                // For any other type, the stored entry is not read, and the default is returned
                // unchanged.
                value = t;
            }
            if (value == null)
            {
                return t;
            }
            // If the cast fails, the ClassCastException is caught below, and the default is
            // returned.
            return (T) class1.cast(value);
        }
        catch (Throwable throwable)
        {
            // The error is logged only when sdk has been set and logging is enabled. The default
            // is returned either way.
            SdkInstance sdkinstance = sdk;
            if (sdkinstance != null)
            {
                sdkinstance.getLogger();
                if (Logger2.isLoggable())
                {
                    sdk.getLogger().error(StringTable.StringDecoder.decode("", ""),
                            (new StringBuilder(StringTable.StringDecoder.decode("", ""))).append(s).toString(), throwable);
                }
            }
            return t;
        }
        finally
        {
            StrictMode.setThreadPolicy(threadpolicy);
        }
    }

    /**
     * When sdk is null or the commitPreferencesSynchronously setting is off, the editor uses
     * apply. Otherwise, off the main thread it commits in place, blocking until the write
     * finishes. On the main thread, the commit is queued as a background task, or it falls back to
     * apply if there is no task queue.
     */
    private static void applyEditor(final SharedPreferences.Editor editor)
    {
        try
        {
            // Commit synchronously only when the setting asks for it; on the main thread the commit runs as a background task
            if (sdk == null || !sdk.getSetting(SettingKey.commitPreferencesSynchronously).booleanValue())
            {
                editor.apply();
                return;
            }
            if (!Utils.isMainThread())
            {
                editor.commit();
                return;
            }
            if (sdk.getTaskQueue() != null)
            {
                sdk.getTaskQueue().add(new ResolveRequest(sdk, new Runnable()
                {

                    @Override
                    public void run()
                    {
                        editor.commit();
                    }

                }), TaskQueue.AdFormatType.BACKGROUND);
                return;
            } else
            {
                editor.apply();
                return;
            }
        }
        catch (Throwable throwable)
        {
            // Any throwable is logged and swallowed, so a caller cannot tell whether the edit was
            // written.
            Logger2.logError(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), throwable);
        }
    }

    /**
     * Writes to the shared default file rather than to an instance's per-SDK-key file.
     */
    public static <T> void putDefaultValue(PreferenceKey<T> preferencekey, T t, Context context)
    {
        putRawValue(preferencekey.getKey(), t, getDefaultPreferences(context), null);
    }

    /**
     * When an editor is passed, the change is only staged on it, and the caller must apply or
     * commit that editor. When the editor is null, the method creates one from sharedpreferences
     * and applies it. A null value removes the key, and a Double is stored as raw long bits to
     * match getValue.
     */
    public static <T> void putRawValue(String s, T t, SharedPreferences sharedpreferences, SharedPreferences.Editor editor)
    {
        boolean flag1 = true;
        boolean flag;
        if (editor != null)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        // The editor's origin is recorded first, because only an editor created here is applied at
        // the end.
        if (!flag)
        {
            editor = sharedpreferences.edit();
        }
        if (t == null)
        {
            editor.remove(s);
        } else
        {
            if (t instanceof Boolean)
            {
                editor.putBoolean(s, ((Boolean)t).booleanValue());
                flag1 = true;
            } else
            if (t instanceof Float)
            {
                editor.putFloat(s, ((Float)t).floatValue());
                flag1 = true;
            } else
            if (t instanceof Integer)
            {
                editor.putInt(s, ((Integer)t).intValue());
                flag1 = true;
            } else
            if (t instanceof Long)
            {
                editor.putLong(s, ((Long)t).longValue());
                flag1 = true;
            } else
            if (t instanceof Double)
            {
                editor.putLong(s, Double.doubleToRawLongBits(((Double)t).doubleValue()));
                flag1 = true;
            } else
            if (t instanceof String)
            {
                editor.putString(s, (String)t);
                flag1 = true;
            } else
            if (t instanceof Set)
            {
                editor.putStringSet(s, (Set)t);
                flag1 = true;
            } else
            {
                flag1 = false;
            }
            // For an unsupported type, the method logs and returns before applyEditor runs, so
            // nothing is written, whether the editor was created here or passed in.
            if (!flag1)
            {
                Logger2.info(StringTable.StringDecoder.decode("", ""), (new StringBuilder(StringTable.StringDecoder.decode("", ""))).append(t).toString());
                return;
            }
        }
        if (!flag)
        {
            applyEditor(editor);
        }
    }

    /**
     * Reads from the shared default file with the key's own type token.
     */
    public static <T> T getDefaultValue(PreferenceKey<T> preferencekey, T t, Context context)
    {
        return getValue(preferencekey.getKey(), t, preferencekey.getValueType(), getDefaultPreferences(context));
    }

    /**
     * Clears the file passed in, which is not necessarily this instance's own file, and then
     * applies the change through applyEditor.
     */
    public void clearPreferences(SharedPreferences sharedpreferences)
    {
        applyEditor(sharedpreferences.edit().clear());
    }

    /**
     * Removes the entry from this instance's file only, and commits through applyEditor.
     */
    public <T> void removeValue(PreferenceKey<T> preferencekey)
    {
        applyEditor(preferences.edit().remove(preferencekey.getKey()));
    }

    public <T> void setRawValue(String s, T t, SharedPreferences sharedpreferences)
    {
        putRawValue(s, t, sharedpreferences, null);
    }

    public <T> void setValue(PreferenceKey<T> preferencekey, T t)
    {
        setValueIn(preferencekey, t, preferences);
    }

    public <T> void setValueIn(PreferenceKey<T> preferencekey, T t, SharedPreferences sharedpreferences)
    {
        setRawValue(preferencekey.getKey(), t, sharedpreferences);
    }

    /**
     * No SharedPreferences is passed, so the editor must be non-null, and the caller owns applying
     * or committing it.
     */
    public <T> void setValueWithEditor(String s, T t, SharedPreferences.Editor editor)
    {
        putRawValue(s, t, null, editor);
    }

    /**
     * Reads from this instance's per-SDK-key file.
     */
    public <T> T getStoredValue(PreferenceKey<T> preferencekey, T t)
    {
        return getStoredValueFrom(preferencekey, t, preferences);
    }

    /**
     * Routes the read through the same static getValue path that getDefaultValue uses, so type
     * handling and fallbacks match.
     */
    public <T> T getStoredValueFrom(PreferenceKey<T> preferencekey, T t, SharedPreferences sharedpreferences)
    {
        return getValue(preferencekey.getKey(), t, preferencekey.getValueType(), sharedpreferences);
    }
}
