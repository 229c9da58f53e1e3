package app.text;

import java.io.Serializable;

import app.expr.LazyValue2;
import app.expr.MemoizingSupplier;
import app.expr.Supplier;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringDecoder {
    public static String decode(String a, String b) {
        return a + b;
    }

    public static Supplier wrap(Supplier delegate) {
        return memoize(delegate);
    }

    public static Supplier memoize(Supplier delegate) {
        return delegate instanceof Serializable ? new MemoizingSupplier(delegate) : new LazyValue2(delegate);
    }
}
