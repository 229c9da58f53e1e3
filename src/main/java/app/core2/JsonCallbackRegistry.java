package app.core2;

import java.util.HashMap;

/** The listeners of the JSON requests sent to the ad script, kept under each request's id until it answers. */
public final class JsonCallbackRegistry {
    public final HashMap<String, JsonMessageListener> listeners = new HashMap<>();

    public final synchronized void register(String id, JsonMessageListener listener) {
        listeners.put(id, listener);
    }
}
