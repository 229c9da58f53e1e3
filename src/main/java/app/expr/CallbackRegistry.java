/*
 * Runs registered closures against a snapshot. Each closure in handlers runs in ascending Integer
 * key order and may roll back the snapshot's previous state. Every closure in afterHandlers then
 * runs, and its result is ignored.
 */
package app.expr;

import java.util.Collections;
import java.util.Set;
import java.util.TreeMap;

public final class CallbackRegistry {
    public final TreeMap handlers = new TreeMap();
    public final TreeMap afterHandlers = new TreeMap();

    /**
     * Calls the closure with the value as its only argument. A NumberValue result is converted to
     * a 32-bit int; any other result yields -1.
     */
    public static final int compareWith(Scope2 scope2, ClosureValue closureValue, Value value) {
        Value result = closureValue.call(scope2, Collections.singletonList(value));
        if (result instanceof NumberValue) {
            return ValueConverter.toInt32(result.toDouble());
        }
        return -1;
    }

    public final void runHandlers(Scope2 scope2, Snapshot snapshot) {
        VariableFunctions wrapper = new VariableFunctions(snapshot);
        for (Integer key : (Set<Integer>) this.handlers.keySet()) {
            // The clone is taken before each handler, so a result of 2 or -1 restores the state
            // from just before that handler, not from before the first one.
            ApiKey apiKey = snapshot.previous.clone();
            int result = CallbackRegistry.compareWith(scope2, (ClosureValue) this.handlers.get(key), wrapper);
            if (result != 2 && result != -1) continue;
            // Restore the saved state when the handler rejected the change
            snapshot.previous = apiKey;
        }
        for (Integer key : (Set<Integer>) this.afterHandlers.keySet()) {
            CallbackRegistry.compareWith(scope2, (ClosureValue) this.afterHandlers.get(key), wrapper);
        }
    }

    public CallbackRegistry() {
    }
}
