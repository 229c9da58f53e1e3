/*
 * Delegates get() to the wrapped provider, which must be a SessionFactory3 or the cast throws.
 */
package app.core2;

public final class ProviderWrapper implements Provider3 {
    public final Provider2 provider;
    @Override
    public final Object get(){
         return ((SessionFactory3)provider).get();
    }
    public ProviderWrapper(Provider2 provider) {
        this.provider = provider;
    }
}
