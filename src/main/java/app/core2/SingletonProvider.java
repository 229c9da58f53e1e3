/*
 * Provider chosen by kind. Kind 0 returns the AdServices instance, kind 1 builds a new
 * AdRequestBuilder2 on each call, and any other kind returns the shared background executor. Both
 * shared values are checked for null before being returned. lazy wraps a Provider2 in a LazyValue.
 */
package app.core2;

public final class SingletonProvider
implements Provider3 {
    public final int kind;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                ads.webview.AdServices registry = ads.webview.AdServices.instance;
                CodecUtil.checkNotNull(registry);
                return registry;
            }
            case 1: {
                return new AdRequestBuilder2();
            }
        }
        ListeningExecutorService cache = BackgroundExecutors.shared;
        CodecUtil.checkNotNull(cache);
        return cache;
    }

    public SingletonProvider(int n) {
        this.kind = n;
    }

    /** The provider's value, made on first use and kept. */
    public static LazyValue lazy(Provider2 provider) {
        return new LazyValue(provider);
    }
}
