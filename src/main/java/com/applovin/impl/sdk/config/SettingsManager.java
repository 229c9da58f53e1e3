package com.applovin.impl.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.Logger2;
import com.applovin.mediation.MaxAdFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsManager {

    public final SdkInstance sdk;
    public final Context context;
    private final Map<String, Object> values = CollectionUtils.map();
    private final Object lock = new Object();
    public final SharedPreferences preferences;

    public SettingsManager(final SdkInstance sdk) {
        this.sdk = sdk;
        context = SdkInstance.getApplicationContext();
        preferences = context.getSharedPreferences(strings.StringDecoder.decode("", ""), Context.MODE_PRIVATE);

        // Force static initialization of the setting key classes
        try {
            Class.forName(SettingKey.class.getName());
            Class.forName(Defaults.class.getName());
        } catch (Throwable ignored) { }

        loadFromPreferences();
    }

    private static Object parseValue(final String key, final JSONObject object, final Object defaultValue) throws JSONException {
        if (defaultValue instanceof Boolean) {
            return object.getBoolean(key);
        } else if (defaultValue instanceof Float) {
            return (float) object.getDouble(key);
        } else if (defaultValue instanceof Integer) {
            return object.getInt(key);
        } else if (defaultValue instanceof Long) {
            return object.getLong(key);
        } else if (defaultValue instanceof String) {
            return object.getString(key);
        } else {
            throw new RuntimeException(strings.StringDecoder.decode("", "") + defaultValue.getClass());
        }
    }

    private String buildKeyPrefix() {
        return strings.StringDecoder.decode("", "") + Utils.shortenKey(sdk.getSdkKey()) + strings.StringDecoder.decode("", "");
    }

    /**
     * Finds a SettingsKey for the given string-based key.
     *
     * @param key Reference to look up first.
     * @param defaultValue If no key match found, fallback to this default value.
     * @param <T> Value type of the setting.
     * @return Either a previously existing, or the given default value.
     */
    public <T> SettingKey<T> findKey(final String key, final SettingKey<T> defaultValue) {
        synchronized ( lock ) {
            for (SettingKey<?> setting : SettingKey.getAll() ) {
                if ( setting.getKey().equals( key ) ) {
                    return (SettingKey<T>) setting;
                }
            }

            return defaultValue;
        }
    }

    public <T> T get(final SettingKey<T> setting) {
        if (setting == null) {
            throw new IllegalArgumentException(strings.StringDecoder.decode("", ""));
        }

        synchronized (lock) {
            final Object value = values.get(setting.getKey());
            if (value == null) {
                // Fall back to default value
                return setting.getDefaultValue();
            }

            return setting.convert(value);
        }
    }

    /**
     * Persists the in-memory setting values to the preferences.
     */
    public void save() {
        final String keyPrefix = buildKeyPrefix();

        synchronized (lock) {
            final SharedPreferences.Editor editor = preferences.edit();

            for (SettingKey<?> setting : SettingKey.getAll()) {
                final Object savedValue = values.get(setting.getKey());
                if (savedValue == null) continue;

                final String fullKey = keyPrefix + setting.getKey();

                sdk.putValue(fullKey, savedValue, editor);
            }

            editor.apply();
        }
    }

    /**
     * Given a valid SettingKey instance, provides a means to set a value.
     *
     * @param setting Setting for which the new value applies.
     * @param value Updated, replacement value.
     */
    public <T> void set(final SettingKey<?> setting, final Object value) {
        if (setting == null) {
            throw new IllegalArgumentException(strings.StringDecoder.decode("", ""));
        }

        if (value == null) {
            throw new IllegalArgumentException(strings.StringDecoder.decode("", ""));
        }

        synchronized (lock) {
            values.put(setting.getKey(), value);
        }
    }

    public void updateFromJson(final JSONObject jsonSettings) {
        synchronized (lock) {
            final Iterator<String> keyIter = jsonSettings.keys();
            while (keyIter.hasNext()) {
                final String key = keyIter.next();
                if (key != null && key.length() > 0) {
                    try {
                        final SettingKey<?> setting = findKey(key, null);
                        if (setting != null) {
                            final Object defaultValue = setting.getDefaultValue();
                            final Object value = parseValue(key, jsonSettings, defaultValue);

                            values.put(setting.getKey(), value);

                            // Record when this setting was received
                            if (setting == SettingKey.resetKey) {
                                // This value is stored always in milliseconds
                                values.put(SettingKey.timestampKey.getKey(), System.currentTimeMillis());
                            } else if (setting == SettingKey.arrayMapKey) {
                                try {
                                    CollectionUtils.setShouldUseArrayMap(SettingKey.arrayMapKey.convert(value));
                                } catch (Throwable th) {
                                    Logger2.warn(strings.StringDecoder.decode("", ""), strings.StringDecoder.decode("", ""));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        Logger2.error( strings.StringDecoder.decode( "", "" ), strings.StringDecoder.decode( "", "" ), e );
                    } catch ( Throwable th )
                    {
                        Logger2.error( strings.StringDecoder.decode( "", "" ), strings.StringDecoder.decode( "", "" ), th );
                    }
                }
            }
        }
    }

    /**
     * Splits the given setting string by a delimiter to a <code>Collection</code> of strings.
     * @param setting Setting to split, the referenced key.
     * @return Collection of strings.
     */
    public Map<String, Object> getValues() {
        return getAllValues(false);
    }

    /** A copy of the values received or loaded, by key; with withDefaults, every other setting under its default. */
    public Map<String, Object> getAllValues(final boolean withDefaults) {
        synchronized (lock) {
            final Map<String, Object> all = CollectionUtils.map();
            if (withDefaults) {
                for (SettingKey<?> setting : SettingKey.getAll()) {
                    all.put(setting.getKey(), setting.getDefaultValue());
                }
            }
            all.putAll(values);
            return all;
        }
    }

    public List<String> getStringList( SettingKey<String> setting) {
        final String value = get(setting);
        return CollectionUtils.explode( value );
    }

    /**
     * Loads the persisted setting values from the preferences.
     */
    public void loadFromPreferences() {
        final String keyPrefix = buildKeyPrefix();

        synchronized (lock) {
            for (SettingKey<?> key : SettingKey.getAll()) {
                try {
                    final String fullKey = keyPrefix + key.getKey();

                    final Object persistedValue = key.getDefaultValue();
                    final Object savedValue = sdk.getValue(fullKey, null, persistedValue.getClass(), preferences);

                    if (savedValue == null) continue;

                    values.put(key.getKey(), savedValue);
                } catch (Exception e) {
                    Logger2.error(strings.StringDecoder.decode("", ""), strings.StringDecoder.decode("", "") + key.getKey() + strings.StringDecoder.decode("", ""), e);
                }
            }
        }
    }

    public List<MaxAdFormat> getAdFormats(final SettingKey<String> key) {
        final List<String> listFormats = getStringList(key);
        final List<MaxAdFormat> formats = new ArrayList<>(6);

        for (String format : listFormats) {
            formats.add(MaxAdFormat.formatFromString(format));
        }

        return formats;
    }

    /**
     * Clears the in-memory settings, then has the SDK clear the {@link #preferences}.
     */
    public void reset() {
        synchronized (lock) {
            values.clear();
        }

        sdk.clear(preferences);
    }

    public boolean isVerboseLogging() {
        return sdk.getLogger().isVerboseLoggingEnabled() || get(SettingKey.verboseLoggingKey);
    }

    /** The publisher's extra parameters. */
    public Map<String, String> getExtraParameters() {
        return sdk.getExtraParamsProvider().getExtraParameters();
    }
}
