// Stand-in for Firebase's Deferred (provider.Provider): a dependency that may become available later; a Listener is
// handed the provider once it is.
package provider;

public interface Provider<T> {
    interface Listener {
        void dispatch(BaseCookieHelper provider);
    }
}
