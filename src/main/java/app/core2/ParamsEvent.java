package app.core2;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An ad event's parameters (AdEventLogger, AdClickHandler, OfflineOptInHandler): put one by one, then sent through the
 * logger that made it.
 */
public final class ParamsEvent {
    public final Logger3 owner;
    public final Logger3 source;
    public final ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
    public Object requestInfo;
    public RemoteConfig2 config;

    public ParamsEvent(Logger3 owner) {
        this.owner = owner;
        this.source = owner;
    }

    public final ParamsEvent put(String key, String value) {
        this.params.put(key, value);
        return this;
    }

    public final ParamsEvent add(String key, String value) {
        return put(key, value);
    }

    /** Puts the value only when there is one. */
    public final ParamsEvent putOptional(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            put(key, value);
        }
        return this;
    }

    public final ParamsEvent setRequestInfo(Object info) {
        this.requestInfo = info;
        return this;
    }

    public final ParamsEvent setConfig(RemoteConfig2 config) {
        this.config = config;
        return this;
    }

    public final void send() {
        this.owner.log(this);
    }

    public final void handle() {
        send();
    }
}
