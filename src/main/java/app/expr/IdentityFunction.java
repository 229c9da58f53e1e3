/*
 * Callable object that returns itself from every call, whatever the scope and arguments.
 */
package app.expr;

import java.util.List;

public final class IdentityFunction extends AbstractObject {
    public IdentityFunction() {
        super(StringTable.StringDecoder.decode("", ""));
    }

    @Override
    public final Value call(Scope2 scope, List args) {
        return this;
    }
}
