// Stands in for Firebase Remote Config's fetch handler (ConfigFetchHandler, minified to
// com.google.firebase.remoteconfig.internal.a), not in the project. Remote config is a service that is absent here:
// no fetch is made, so no fetch answer carries a config.
package com.google.firebase.remoteconfig.internal;

public class a_2 {

    /** The waits, in minutes, between fetches after repeated failures. */
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    /** Where the outcome of each fetch is kept. */
    public final b_2 h;

    public a_2(b_2 metadata) {
        this.h = metadata;
    }

    /** A fetch's answer: when it came and the config it fetched (none when the config was unchanged). */
    public static class a_3 {
        public final long a;
        public final lb.f_2 b;

        public a_3(long fetchTimeMs, lb.f_2 fetchedConfig) {
            this.a = fetchTimeMs;
            this.b = fetchedConfig;
        }
    }
}
