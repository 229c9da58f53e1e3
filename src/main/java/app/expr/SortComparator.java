package app.expr;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Orders array values for the array sort: by the script's compare function when one is given, else by their text;
 * undefined values go last either way.
 */
public final class SortComparator implements Comparator<Value> {
    public final AbstractObject compareFunction;
    public final Scope2 scope;

    public SortComparator(AbstractObject compareFunction, Scope2 scope) {
        this.compareFunction = compareFunction;
        this.scope = scope;
    }

    @Override
    public final int compare(Value first, Value second) {
        if (first instanceof NullValue) {
            return second instanceof NullValue ? 0 : 1;
        }
        if (second instanceof NullValue) {
            return -1;
        }
        if (this.compareFunction == null) {
            return first.toStringValue().compareTo(second.toStringValue());
        }
        List<Value> arguments = new ArrayList<>(2);
        arguments.add(first);
        arguments.add(second);
        double result = this.compareFunction.call(this.scope, arguments).toDouble();
        return (int) Math.signum(result);
    }
}
