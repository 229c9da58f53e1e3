/*
 * Wraps a Callable as an interpreter object: each call runs the Callable and converts its result
 * to a Value with ValueConverter2.fromObject.
 */
package app.expr;

import app.strings.StringDecoder;

import java.util.List;
import java.util.concurrent.Callable;

public final class CallableFunction extends AbstractObject {
    public final Callable valueSupplier;

    public CallableFunction(Callable valueSupplier) {
        super(StringDecoder.decode("", ""));
        this.valueSupplier = valueSupplier;
    }

    @Override
    public final Value call(Scope2 context, List<Value> args) {
        // Scope and arguments are ignored; any exception from the Callable or from the conversion
        // yields NULL_VALUE, while a null result converts to EMPTY_LIST.
        try {
            Object result = valueSupplier.call();
            return ValueConverter2.fromObject(result);
        } catch (Exception e) {
            return Value.NULL_VALUE;
        }
    }
}
