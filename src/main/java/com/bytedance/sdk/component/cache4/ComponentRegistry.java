package com.bytedance.sdk.component.cache4;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The network-config component of each config id: its controller (host rules, settings, the host's config) and the
 * fetcher that refreshes its settings, each made on first use.
 */
public final class ComponentRegistry {

    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private final Map<Integer, HostRequestController> controllers = new HashMap<>();
    private final Map<Integer, RemoteConfigFetcher> fetchers = new HashMap<>();

    private ComponentRegistry() {
    }

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized HostRequestController get(int configId) {
        HostRequestController controller = controllers.get(configId);
        if (controller == null) {
            controller = new HostRequestController(configId);
            controllers.put(configId, controller);
        }
        return controller;
    }

    public synchronized RemoteConfigFetcher getFetcher(int configId, Context context) {
        RemoteConfigFetcher fetcher = fetchers.get(configId);
        if (fetcher == null) {
            fetcher = new RemoteConfigFetcher(context, configId);
            fetchers.put(configId, fetcher);
        }
        return fetcher;
    }
}
