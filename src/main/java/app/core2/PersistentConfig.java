package app.core2;

/**
 * The settings of the caching media source, read through the flag store (PrefsCache): each keyed by its own
 * name, with a default that leaves the optional behaviour off.
 */
public class PersistentConfig {
    public static final BooleanFlag skipCacheFlag = new BooleanFlag(1, "skipCacheFlag", Boolean.FALSE);
    public static final BooleanFlag cacheEnabledFlag = new BooleanFlag(1, "cacheEnabledFlag", Boolean.FALSE);
    public static final BooleanFlag bypassWhenUncached = new BooleanFlag(1, "bypassWhenUncached", Boolean.FALSE);
    public static final BooleanFlag bypassWhenDirty = new BooleanFlag(1, "bypassWhenDirty", Boolean.FALSE);
    public static final LongPreference longTimeoutMs = new LongPreference("longTimeoutMs", 10000L);
    public static final LongPreference shortTimeoutMs = new LongPreference("shortTimeoutMs", 10000L);
}
