// Stand-in for Firebase components' Deferred: a provider whose instance may come later; the listener runs once
// it is there.
package registry;

import provider.Provider;

public interface Versioned {
    void whenAvailable(Provider.Listener listener);
}
