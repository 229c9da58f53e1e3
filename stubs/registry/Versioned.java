// Stand-in for Firebase's OptionalProvider (registry.Versioned): a dependency that is there now or arrives later.
// Listeners wait until it is set, then each is handed it once.
package registry;

import java.util.ArrayList;
import java.util.List;

import provider.BaseCookieHelper;
import provider.Provider;

public final class Versioned implements Provider<Object>, BaseCookieHelper {
    private final List<Provider.Listener> waiting = new ArrayList<>();
    private volatile Object instance;

    @Override
    public Object get() {
        return instance;
    }

    /** Hands this to the listener now when the instance is set, else once it is. */
    public void whenAvailable(Provider.Listener listener) {
        synchronized (this) {
            if (instance == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.dispatch(this);
    }

    /** Sets the instance and hands this to everyone waiting. */
    public void set(Object value) {
        List<Provider.Listener> toCall;
        synchronized (this) {
            instance = value;
            toCall = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Provider.Listener listener : toCall) {
            listener.dispatch(this);
        }
    }
}
