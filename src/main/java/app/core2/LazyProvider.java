/*
 * Memoizing wrapper around a Provider2. memoize leaves LazyProvider and SingletonProvider
 * instances unchanged and wraps any other provider, so later calls reuse the first result.
 */
package app.core2;

public final class LazyProvider implements Provider2 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = LazyProvider.UNINITIALIZED;
    public volatile Provider2 provider;

    public static Provider2 memoize(Provider2 up) {
        if (!(up instanceof LazyProvider) && !(up instanceof SingletonProvider)) {
            return new LazyProvider(up);
        }
        return up;
    }

    public LazyProvider(Provider2 up) {
        this.provider = up;
    }

    // Resolves the wrapped provider once, then drops it and returns the cached value.
    @Override // app.core2.Provider2
    public final Object get() {
        Object obj = this.value;
        if (obj == UNINITIALIZED) {
            Provider2 up = this.provider;
            if (up == null) {
                // value is written before provider is cleared, and both are volatile, so a reader
                // that sees a null provider also sees the stored value here.
                return this.value;
            }
            obj = up.get();
            this.value = obj;
            // Clearing the provider releases the upstream for garbage collection once its result
            // is cached.
            this.provider = null;
        }
        return obj;
    }
}
