package app.core2;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

import bc.MessageDispatch;

public final class TrackingWrapper implements JsonEventListener, ResultSink {
    public final ResultSink delegate;
    public final HashSet registeredEntries;

    @Override
    public final void register(String key, MessageHandler handler) {
        delegate.register(key, handler);
        this.registeredEntries.add(new AbstractMap.SimpleEntry<>(key, handler));
    }

    @Override
    public final void postJson(String key, JSONObject object) {
        MessageDispatch.sendString(this, key, object.toString());
    }

    @Override
    public final void unregister(String key, MessageHandler handler) {
        delegate.unregister(key, handler);
        this.registeredEntries.remove(new AbstractMap.SimpleEntry<>(key, handler));
    }

    public TrackingWrapper(ResultSink delegate) {
        this.delegate = delegate;
        this.registeredEntries = new HashSet<>();
    }

    @Override
    public final void onJson(String key, JSONObject object) {
        MessageDispatch.sendJson(this, key, object);
    }

    @Override
    public final void onError(String message) {
        delegate.onError(message);
    }

    @Override
    public final void onMap(String key, Map map) {
        MessageDispatch.sendMap(this, key, map);
    }

    @Override
    public final void onString(String key, String value) {
        MessageDispatch.sendString(this, key, value);
    }
}
