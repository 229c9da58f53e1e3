package com.applovin.impl.sdk.d;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's counts of its ad events (keys {@link f_2}): a(key) counts one more, c(key) clears the key's count, d()
 * clears every count but those of the persistent keys ({@link f_2#b()}).
 */
public class g_2 {

    private final Map<String, Long> counts = new HashMap<>();

    public synchronized void a(final f_2 key) {
        final Long count = counts.get(key.a());
        counts.put(key.a(), count != null ? count + 1 : 1L);
    }

    public synchronized void c(final f_2 key) {
        counts.remove(key.a());
    }

    public synchronized void d() {
        final Map<String, Long> kept = new HashMap<>();
        for (final f_2 key : f_2.b()) {
            final Long count = counts.get(key.a());
            if (count != null) {
                kept.put(key.a(), count);
            }
        }
        counts.clear();
        counts.putAll(kept);
    }
}
