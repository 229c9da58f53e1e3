/*
 * Provider whose get result depends on kind. Kind 0 returns a Holder's value, and kind 1 wraps the
 * shared cached executor service in a new ProviderImpl. Any other kind returns a KeyHolder
 * module's key, and a null key fails the check.
 */
package app.core2;

public final class ValueProvider2 implements Provider3 {
    public final int kind;
    public final Object source;

    public ValueProvider2(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((Holder) source).value;
            case 1:
                ListeningExecutorService cache = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(cache);
                return new ProviderImpl(cache);
            default:
                String key = ((KeyHolder) source).module.key;
                CodecUtil.checkNotNull(key);
                return key;
        }
    }
}
