/*
 * Callable object whose constructor stores a DefaultNumberFunction in its properties map under a
 * decoded key. Calling the object itself ignores its arguments and returns Value.NULL_VALUE.
 */
package app.expr;

import java.util.List;

public final class FunctionRegistry extends AbstractObject {
    public FunctionRegistry() {
        super(StringTable.StringDecoder.decode("", ""));
        StringTable.StringDecoder.decode("", "");
        this.properties.put(StringTable.StringDecoder.decode("", ""), new DefaultNumberFunction());
    }

    @Override
    public final Value call(Scope2 scope, List args) {
        return Value.NULL_VALUE;
    }
}
