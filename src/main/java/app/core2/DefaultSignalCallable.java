package app.core2;

import java.util.concurrent.Callable;

/** The token signal when the scheduled token fetch is off: a holder with no token, as a failed fetch gives. */
public final class DefaultSignalCallable implements Callable {
    public static final DefaultSignalCallable INSTANCE = new DefaultSignalCallable();

    @Override
    public final Object call() {
        return new TokenHolder(null);
    }
}
