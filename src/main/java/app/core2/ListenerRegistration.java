/*
 * Pairs a listener object with the Executor it is registered on. The nested provider decides, on
 * each get, which of two loggers to register by reading a boolean flag from the SDK flag store.
 * Either way it pairs the chosen logger with the shared default background executor.
 */
package app.core2;

import java.util.concurrent.Executor;

import app.remote2.SdkServices;

public final class ListenerRegistration {
    public final Executor executor;
    public final Object listener;

    public ListenerRegistration(Object obj, Executor executor) {
        this.listener = obj;
        this.executor = executor;
    }

    /** The ad event logger's registration on the cache executor: the alternate logger when flag c7 is on (the second class of this name). */
    public static final class LoggerProvider implements Provider3 {
        public final Supplier primary;
        public final Supplier fallback;

        public LoggerProvider(Supplier primary, Supplier fallback) {
            this.primary = primary;
            this.fallback = fallback;
        }

        @Override
        public final Object get() {
            AdEventLogger primaryLogger = (AdEventLogger) primary.get();
            ListeningExecutorService cache = BackgroundExecutors.DEFAULT;
            CodecUtil.checkNotNull(cache);
            // Both suppliers are called before the flag is read, so each get obtains both loggers
            // even though only one is kept.
            AlternateLogger secondary = (AlternateLogger) fallback.get();
            BooleanFlag flag = ConstantTable.c7;
            // The flag is read on every get, so a change takes effect at the next registration
            // built.
            Boolean enabled = (Boolean) SdkServices.AdSdk.INSTANCE.flags.get(flag);
            // The flag value is unboxed directly, so a null result for c7 throws
            // NullPointerException.
            if (enabled.booleanValue()) {
                return new ListenerRegistration(secondary, cache);
            }
            return new ListenerRegistration(primaryLogger, cache);
        }
    }
}
