/*
 * Undefined value: it has no functions, copies to the shared NULL_VALUE, reads as false, NaN and
 * "undefined", and equals any other NullValue.
 */
package app.expr;

import java.util.Iterator;
import java.util.List;

/** The undefined value of the expression engine. */
public final class NullValue implements Value {
    @Override
    public final Value call(String name, Scope2 scope, List arguments) {
        throw new IllegalStateException(String.format("Undefined has no function %s", name));
    }

    @Override
    public final Value copy() {
        return Value.NULL_VALUE;
    }

    @Override
    public final Iterator iterator2() {
        return null;
    }

    @Override
    public final Boolean toBoolean() {
        return false;
    }

    @Override
    public final Double toDouble() {
        // NaN rather than 0 keeps undefined apart from zero when it is read as a number.
        return Double.NaN;
    }

    @Override
    public final String toStringValue() {
        return "undefined";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof NullValue;
    }

    @Override
    public final int hashCode() {
        // A constant hash fits equals, under which every NullValue is equal to every other.
        return 1;
    }
}
