/*
 * Forwards listener registration and errors to a delegate ResultSink while remembering each
 * registered key and handler pair in a set. JSON, map and string messages go back out through
 * CoroutineDelay helpers with this wrapper as the target.
 */
package app.core2;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

import app.bridge.CoroutineDelay;

public final class TrackingWrapper implements JsonEventListener, ResultSink {
    public final ResultSink delegate;
    public final HashSet registeredEntries;

    @Override
    public final void addListener(String key, MessageHandler handler) {
        delegate.addListener(key, handler);
        // SimpleEntry compares by key and value, so the fresh entry built in removeListener
        // matches the one added here, and registering the same pair twice leaves a single entry.
        this.registeredEntries.add(new AbstractMap.SimpleEntry<>(key, handler));
    }

    @Override
    public final void onJsonResult(String key, JSONObject object) {
        // A JSON result is passed on as its string form through the same path as onMessage.
        CoroutineDelay.sendMessage(this, key, object.toString());
    }

    @Override
    public final void removeListener(String key, MessageHandler handler) {
        delegate.removeListener(key, handler);
        this.registeredEntries.remove(new AbstractMap.SimpleEntry<>(key, handler));
    }

    public TrackingWrapper(ResultSink delegate) {
        this.delegate = delegate;
        this.registeredEntries = new HashSet<>();
    }

    @Override
    public final void onEvent(String key, JSONObject object) {
        CoroutineDelay.sendJsonEvent(this, key, object);
    }

    @Override
    public final void onError(String message) {
        delegate.onError(message);
    }

    @Override
    public final void onEventMap(String key, Map map) {
        CoroutineDelay.sendEventMap(this, key, map);
    }

    @Override
    public final void onMessage(String key, String value) {
        CoroutineDelay.sendMessage(this, key, value);
    }
}
