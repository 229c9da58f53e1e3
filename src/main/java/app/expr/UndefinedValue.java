/*
 * Singleton LazyValue standing for no value: isResolved is always false, and get throws
 * IllegalStateException.
 */
package app.expr;

import javax.annotation.CheckForNull;

public final class UndefinedValue extends LazyValue {
    public static final UndefinedValue INSTANCE = new UndefinedValue();

    @Override // app.expr.LazyValue
    public final Object get() {
        throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
    }

    @Override // app.expr.LazyValue
    public final boolean isResolved() {
        return false;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        // Identity equality means only INSTANCE equals itself, which fits the fixed hash below.
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return 2040732332;
    }

    @Override
    public final String toString() {
        return StringTable.StringDecoder.decode("", "");
    }
}
