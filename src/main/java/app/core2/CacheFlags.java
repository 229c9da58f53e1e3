package app.core2;

/** How long CachedInfoLoader's device facts stay fresh, in milliseconds; CachePolicies' cache lifetime. */
public class CacheFlags {
    public static final FlagValue ttlMillis = CachePolicies.halfDayPolicy;
}
