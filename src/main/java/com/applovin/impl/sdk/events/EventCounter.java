package com.applovin.impl.sdk.events;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.config.PreferenceKey;
import com.applovin.impl.sdk.utils.CollectionUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventCounter {

    private final Map<String, Long> counts = CollectionUtils.map();
    private final SdkInstance sdk;

    public EventCounter(SdkInstance sdkInstance) {
        if (sdkInstance == null) {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("",""));
        }

        this.sdk = sdkInstance;
    }

    /**
     * Increments the value for the give key.
     *
     * @return - The new value of the given key.
     */
    public long increment(EventKey key) {
        return add(key, 1);
    }

    /**
     * Increments the value for the give key by the specified delta.
     *
     * @return - The new value of the given key.
     */
    public long add(EventKey key, long delta) {
        long value;

        synchronized (counts) {
            Long current = counts.get(key.getName());
            current = current == null ? 0L : current;

            value = current + delta;
            counts.put(key.getName(), value);
        }

        saveCounts();

        return value;
    }

    /**
     * Resets count for a given event.
     */
    public void remove(EventKey key) {
        synchronized (counts) {
            counts.remove(key.getName());
        }

        saveCounts();
    }

    /**
     * Removes the counts of the keys in {@link EventKey#getPersistentKeys()}.
     */
    public void resetAll() {
        synchronized (counts) {
            for (EventKey key : EventKey.getPersistentKeys()) {
                counts.remove(key.getName());
            }

            saveCounts();
        }

    }

    /**
     * Resets all event counts.
     */
    public void reset() {
        synchronized (counts) {
            counts.clear();
        }

        saveCounts();
    }

    /**
     * Returns the current stored value for the given key.
     */
    public long get(EventKey key) {
        synchronized (counts) {
            Long count = counts.get(key.getName());
            return count == null ? 0 : count;
        }
    }

    /**
     * Set's the value for the given key.
     */
    public void set(EventKey key, long value) {
        synchronized (counts) {
            counts.put(key.getName(), value);
        }

        saveCounts();
    }

    /**
     * Returns all of the stored key/value pairs
     */
    public JSONObject toJson() throws JSONException {
        synchronized (counts) {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Long> entry : counts.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
            return json;
        }
    }

    /**
     * Saves the current stored counts to the settings.
     */
    private void saveCounts() {
        sdk.getTaskManager().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = toJson();
                    getSdk(EventCounter.this).putPreference(PreferenceKey.stringSettingT, json.toString());
                } catch (Throwable e) {
                    getSdk(EventCounter.this).getLogger();
                    if (Logger2.isEnabled()) {
                        getSdk(EventCounter.this).getLogger().error(StringTable.StringDecoder.decode("",""), StringTable.StringDecoder.decode("",""), e);
                    }
                }
            }
        });
    }

    /**
     * Load the counts from the settings.
     */
    public void load() {
        String rawJson = sdk.getPreference(PreferenceKey.stringSettingT, StringTable.StringDecoder.decode("",""));
        try {
            JSONObject json = new JSONObject(rawJson);

            synchronized (counts) {
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    try {
                        String key = keys.next();
                        long value = json.getLong(key);
                        counts.put(key, value);
                    } catch (JSONException ignored) {
                    }
                }
            }
        } catch (Throwable e) {
            sdk.getLogger();
            if (Logger2.isEnabled()) {
                sdk.getLogger().error(StringTable.StringDecoder.decode("",""), StringTable.StringDecoder.decode("",""), e);
            }
        }
    }

    public static SdkInstance getSdk(EventCounter counter) {
        return counter.sdk;
    }
}
