package com.bytedance.sdk.component.bridge;

import java.util.concurrent.Executor;

/**
 * Where the url rule caches keep their rules: how many urls each remembers, the store the rules are saved
 * to and loaded from, and the executor that loads them.
 */
public interface MeasurementDatabase {

    int getCacheSize();

    Storage getStorage();

    Executor getExecutor();

    interface Storage {

        void load(String key, Callback callback);

        void save(String key, String value);

        /** Told when a load ends; the rule cache needs nothing back. */
        interface Callback {
        }
    }

    /** A page filter set by the host: which urls it vouches for and which methods it blocks on them. */
    interface Filter {

        boolean matches(String url);

        boolean isBlocked(String url, String methodName);
    }
}
