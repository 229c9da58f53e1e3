/*
 * Single-argument callable object that turns its argument into a name and resolves that name
 * through a CallableRegistry. Object results are kept in cache, so a later call with the same name
 * skips the registry.
 */
package app.expr;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class ExpressionEvaluator extends AbstractObject {
    public final HashMap cache;
    public final CallableRegistry context;

    public ExpressionEvaluator(CallableRegistry callableRegistry) {
        super(StringTable.StringDecoder.decode("", ""));
        this.cache = new HashMap();
        this.context = callableRegistry;
    }

    @Override // app.expr.AbstractObject
    public final Value call(Scope2 scope2, List list) {
        Value value;
        ValueConverter.checkArgCount(StringTable.StringDecoder.decode("", ""), 1, list);
        // The argument is evaluated in the calling scope first and then converted to a string,
        // which serves as both the cache key and the registry key.
        String stringValue = scope2.evaluateValue((Value) list.get(0)).toStringValue();
        if (this.cache.containsKey(stringValue)) {
            return (Value) this.cache.get(stringValue);
        }
        CallableRegistry callableRegistry = this.context;
        if (callableRegistry.callables.containsKey(stringValue)) {
            try {
                value = (Value) ((Callable) callableRegistry.callables.get(stringValue)).call();
            } catch (Exception unused) {
                // Any exception from the registered Callable is rethrown as an
                // IllegalStateException carrying the name, without the original cause.
                throw new IllegalStateException(StringTable.StringDecoder.decode("", "").concat(String.valueOf(stringValue)));
            }
        } else {
            // Unknown names produce NULL_VALUE, which is not cached, so the registry is consulted
            // again on the next call.
            value = Value.NULL_VALUE;
        }
        // Only object values are cached for later lookups.
        if (value instanceof AbstractObject) {
            this.cache.put(stringValue, (AbstractObject) value);
        }
        return value;
    }
}
