/*
 * Provider whose result depends on type. Type 0 returns the current value of the Holder passed as
 * source, and any other type ignores source.
 */
package app.core2;

public final class ValueSupplier7 implements Provider3 {
    public final int type;
    public final Object source;

    public ValueSupplier7(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return ((Holder) source).value;

            default:
                ListeningExecutorService cache = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(cache);
                // Each call builds a new DelayedTaskProvider around the shared background
                // executor, which must not be null.
                return new DelayedTaskProvider(cache);
        }
    }
}
