package app.expr;

import java.util.List;

/** An object of the script logger that holds a log function of its own; calling it gives itself. */
public final class ListFunction extends AbstractObject {
    public ListFunction() {
        super(StringTable.StringDecoder.decode("", ""));
    }

    @Override
    public final Value call(Scope2 scope, List args) {
        return this;
    }
}
