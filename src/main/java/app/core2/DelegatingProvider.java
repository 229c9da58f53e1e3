/*
 * A supplier whose target is set once, after creation. get throws IllegalStateException until
 * setDelegate runs, and a second setDelegate throws too, so the delegate never changes once it is
 * set.
 */
package app.core2;

public final class DelegatingProvider implements Provider3 {

    public Supplier delegate;

    @Override
    public final Object get() {

        Supplier current = delegate;

        if (current == null) {
            throw new IllegalStateException();
        }

        return current.get();
    }

    public static void setDelegate(Provider3 provider, Supplier delegate) {

        // Any Provider3 that is not a DelegatingProvider fails this cast.
        DelegatingProvider instance = (DelegatingProvider) provider;

        if (instance.delegate != null) {
            throw new IllegalStateException();
        }

        instance.delegate = delegate;
    }
}
