/*
 * Stores Callables by name in a HashMap; registering a name again replaces the earlier Callable,
 * and a null name is accepted as a key.
 */
package app.expr;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CallableRegistry {
    public final HashMap callables;

    public CallableRegistry() {
        this.callables = new HashMap();
    }

    public final void register(String name, Callable callable) {
        this.callables.put(name, callable);
    }
}
