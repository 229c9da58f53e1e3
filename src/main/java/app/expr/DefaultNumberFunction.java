/*
 * Callable object that ignores its scope and arguments and returns a fresh NumberValue of 0.0 on
 * each call.
 */
package app.expr;

import java.util.List;

public final class DefaultNumberFunction extends AbstractObject {
    public DefaultNumberFunction() {
        super(StringTable.StringDecoder.decode("", ""));
    }

    @Override
    public final Value call(Scope2 context, List args) {
        return new NumberValue(0.0d);
    }
}
