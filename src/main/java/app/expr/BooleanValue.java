/*
 * Wraps one primitive boolean for the expression engine and converts it to the other value kinds.
 */
package app.expr;

import java.util.Iterator;
import java.util.List;

/** A boolean of the expression engine; a missing one reads as false. */
public final class BooleanValue implements Value {
    public final boolean value;

    public BooleanValue(Boolean value) {
        // A null Boolean is stored as false.
        this.value = value != null && value;
    }

    @Override
    public final Value call(String name, Scope2 scope, List arguments) {
        // Any method call on a boolean fails with a message naming the value and the method, e.g.
        // "true.foo is not a function."
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", this.value, name));
    }

    @Override
    public final Value copy() {
        return new BooleanValue(this.value);
    }

    @Override
    public final Iterator iterator2() {
        return null;
    }

    @Override
    public final Boolean toBoolean() {
        return this.value;
    }

    @Override
    public final Double toDouble() {
        // True converts to 1.0 and false to 0.0 for arithmetic.
        return this.value ? 1.0d : 0.0d;
    }

    @Override
    public final String toStringValue() {
        return Boolean.toString(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || (other instanceof BooleanValue && ((BooleanValue) other).value == this.value);
    }

    @Override
    public final int hashCode() {
        // Uses Boolean's hash, 1231 for true and 1237 for false, so equal values hash alike.
        return Boolean.valueOf(this.value).hashCode();
    }

    @Override
    public final String toString() {
        return toStringValue();
    }
}
