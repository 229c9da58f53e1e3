/*
 * Exposes the Context held by a ConfigHolder3, reading the holder's field on each call so a later
 * change to it is seen.
 */
package app.core2;

import android.content.Context;

public final class ContextProvider5 implements Provider3 {
    public final ConfigHolder3 contextHolder;

    public ContextProvider5(ConfigHolder3 contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object get() {
        // get() and getContext() do the same read and check; get() serves Provider3, and
        // getContext() gives callers a typed result.
        Context value = this.contextHolder.context;
        Assertions.checkNotNull(value);
        return value;
    }

    public final Context getContext() {
        Context value = this.contextHolder.context;
        Assertions.checkNotNull(value);
        return value;
    }
}
