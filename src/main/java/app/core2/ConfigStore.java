package app.core2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A store of config under a name, kept in its backend: the values it holds (each adapter marked pending as it
 * starts), and the records of those values that wait to be sent.
 */
public class ConfigStore {
    public final String name;
    public final ConfigBackend backend;
    public final HashMap<String, String> values = new HashMap<>();
    public final List<Map<String, String>> pending = new ArrayList<>();

    public ConfigStore(String name, ConfigBackend backend) {
        this.name = name;
        this.backend = backend;
    }

    /** Marks the named key as pending. */
    public final synchronized void markPending(String key) {
        this.values.put(key, "pending");
    }

    /** A copy of the values, for a record to add to. */
    public final synchronized Map<String, String> getValues() {
        return new HashMap<>(this.values);
    }
}
