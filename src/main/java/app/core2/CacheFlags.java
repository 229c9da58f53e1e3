package app.core2;

import app.text.StringDecoder;

/** How long CachedInfoLoader's device facts stay fresh, in milliseconds; by default as CachePolicies' cache lifetime. */
public class CacheFlags {
    public static final FlagValue ttlMillis = FlagValue.ofLong(StringDecoder.decode("",""), 43_200_000L);
}
