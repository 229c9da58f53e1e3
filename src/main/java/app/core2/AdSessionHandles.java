package app.core2;

/**
 * A mediation adapter's handles for one ad session: the adapter, the listener its callbacks go to, and the
 * adapter's name. Each site reads the slots under its own names.
 */
public final class AdSessionHandles {
    public final Object adapter;
    public final Object service;
    public final Object accessor;
    public final Object flagAccessor;
    public final Object listener;
    public final Object callback;
    public final Object controller;
    public final String tag;
    public final String id;
    public final String adapterName;
    public final String adapterConfig;
    public final String handler;
    public final String session;
    public final String payload;

    public AdSessionHandles(Object adapter, Object listener, String name) {
        this.adapter = adapter;
        this.service = adapter;
        this.accessor = adapter;
        this.flagAccessor = adapter;
        this.listener = listener;
        this.callback = listener;
        this.controller = listener;
        this.tag = name;
        this.id = name;
        this.adapterName = name;
        this.adapterConfig = name;
        this.handler = name;
        this.session = name;
        this.payload = name;
    }
}
