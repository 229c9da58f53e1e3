package app.core2;

/** A scoped provider of the object graph: builds its value once, under a lock, and hands the same value after. */
public final class DoubleCheck implements Provider2 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider2 provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider2 provider) {
        this.provider = provider;
    }

    public static Provider2 provider(Provider2 delegate) {
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck(delegate);
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    this.instance = result;
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
