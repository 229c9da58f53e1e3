package com.applovin.impl.sdk.d;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's counts of its ad events (keys {@link f_2}): a(key) counts one more.
 */
public class g_2 {

    private final Map<String, Long> counts = new HashMap<>();

    public synchronized void a(final f_2 key) {
        final Long count = counts.get(key.a());
        counts.put(key.a(), count != null ? count + 1 : 1L);
    }
}
