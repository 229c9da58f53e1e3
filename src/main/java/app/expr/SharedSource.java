/*
 * Process-wide FlagSource supplier: INSTANCE wraps a ConfigLoader over a new FlagsHolder with
 * Util.memoize, get casts its result, and flushAll resets the source that get returns.
 */
package app.expr;

import app.util.Util;

public final class SharedSource implements Supplier {
    public static final SharedSource INSTANCE = new SharedSource();
    public final Supplier delegate;

    @Override
    public FlagSource get() {
        return (FlagSource)this.delegate.get();
    }

    public static void flushAll() {
        INSTANCE.get().reset();
    }

    public SharedSource() {
        FlagsHolder holder = new FlagsHolder();
        ConfigLoader loader = new ConfigLoader(holder);
        this.delegate = Util.memoize(loader);
    }
}
