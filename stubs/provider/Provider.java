// Stand-in for Firebase components' Provider: hands out an instance; its Listener hears when a deferred
// provider's instance becomes available.
package provider;

public interface Provider<T> {
    T get();

    interface Listener {
        void dispatch(Provider provider);
    }
}
