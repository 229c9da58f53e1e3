package app.core2;

import java.util.HashMap;
import java.util.Map;

/** The named values an ad's timing report collects (render and frame-check times), each under its key. */
public class ConfigHolder2 {
    public final Map<String, String> values = new HashMap<>();

    public final synchronized void put(String key, String value) {
        this.values.put(key, value);
    }

    /** Records a group of values (a video's track formats) under one key, as JSON. */
    public final synchronized void record(String key, Map<String, String> group) {
        this.values.put(key, new org.json.JSONObject(group).toString());
    }
}
