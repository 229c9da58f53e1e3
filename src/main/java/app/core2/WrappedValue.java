/*
 * Holds one fixed value, returned by both get and create. The factories wrap a value, either
 * rejecting null or mapping it to a shared instance that holds null.
 */
package app.core2;

import java.util.Objects;

import text.StringTable;

public final class WrappedValue implements Supplier2, Provider3, ObjectFactory {
    public static final WrappedValue NULL_INSTANCE = new WrappedValue(null);
    public final Object value;

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final Object create() {
        return this.value;
    }

    public WrappedValue(Object obj) {
        this.value = obj;
    }

    public static WrappedValue ofNonNull(Object obj) {
        // A null argument makes Objects.requireNonNull throw NullPointerException.
        return new WrappedValue(Objects.requireNonNull(obj, StringTable.decode("", "")));
    }

    public static Supplier2 ofNullable(Object obj) {
        return obj == null ? NULL_INSTANCE : new WrappedValue(obj);
    }
}
