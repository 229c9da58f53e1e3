/*
 * Wraps a fixed object as a LazyValue that is always resolved; equality and hashing follow the
 * wrapped object.
 */
package app.expr;

import app.util.Utils;

import javax.annotation.CheckForNull;

public final class ConstantValue extends LazyValue {
    public final Object get;

    @Override
    public final boolean equals(@CheckForNull Object object) {
        boolean bl = object instanceof ConstantValue;
        if (!bl) {
            return bl;
        }
        return this.get.equals(((ConstantValue) object).get);
    }

    @Override
    public final int hashCode() {
        // The hash comes only from the wrapped object's hash, so wrappers that are equal under
        // equals also hash alike.
        int n = this.get.hashCode();
        return n + 1502476572;
    }

    @Override
    public final Object get() {
        return this.get;
    }

    @Override
    public final boolean isResolved() {
        return true;
    }

    public ConstantValue(Object object) {
        this.get = object;
    }

    @Override
    public final String toString() {
        return Utils.decode("", "") + this.get + Utils.decode("", "");
    }
}
