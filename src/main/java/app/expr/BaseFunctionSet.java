package app.expr;

import java.util.ArrayList;
import java.util.List;

/** A set of operations of the expression engine; the interpreter hands each template to the set that lists it. */
public abstract class BaseFunctionSet {
    public final ArrayList<BuiltinFunction> functions = new ArrayList<>();

    public abstract Value evaluate(String name, Scope2 scope, List<Value> args);

    public final void throwUnsupported(String name) {
        throw new IllegalArgumentException(String.format("Command not supported: %s", name));
    }
}
