/*
 * Pairs a name with a Value inside the expression value system. It cannot be called or converted
 * to a boolean, number or string, each of which throws IllegalStateException; it supports only
 * copying and equality on name plus value.
 */
package app.expr;

import java.util.Iterator;
import java.util.List;

import app.util.Util;

public final class KeyedValue implements Value {
    public final String name;
    public final Value value;

    public KeyedValue() {
        throw null;
    }

    @Override
    public final Value call(String functionName, Scope2 scope, List args) {
        throw new IllegalStateException(Util.decode("", ""));
    }

    @Override
    public final Value copy() {
        return new KeyedValue(this.name, this.value.copy());
    }

    @Override
    public final Boolean toBoolean() {
        throw new IllegalStateException(Util.decode("", ""));
    }

    @Override
    public final Double toDouble() {
        throw new IllegalStateException(Util.decode("", ""));
    }

    @Override
    public final String toStringValue() {
        throw new IllegalStateException(Util.decode("", ""));
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the name hash plus the value hash, consistent with equals comparing
        // both fields; for example name hash 2 and value hash 5 give 67.
        int nameHash = this.name.hashCode() * 31;
        return this.value.hashCode() + nameHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof KeyedValue)) {
            return false;
        } else {
            KeyedValue other = (KeyedValue)obj;
            return this.name.equals(other.name) && this.value.equals(other.value);
        }
    }

    @Override
    public final Iterator iterator2() {
        return null;
    }

    public KeyedValue(String name, Value value) {
        this.value = value;
        this.name = name;
    }

    public KeyedValue(String name) {
        // Without a value the pair holds Value.NULL_VALUE rather than null, so hashCode, equals
        // and copy can dereference it.
        this.value = Value.NULL_VALUE;
        this.name = name;
    }
}
