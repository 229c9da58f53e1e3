// Stand-in for the crash reporter's runtime package (not in the first commit): how long a fetched setting stays fresh.
package com.ralnevan.insight.runtime;

public final class RuntimeConfig {
    private static final long DEFAULT_TIMEOUT = 60 * 60 * 1000L;

    public static long getTimeout(String key) {
        return RuntimeState.getLong("timeout_" + key, DEFAULT_TIMEOUT);
    }
}
