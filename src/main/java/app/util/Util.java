package app.util;

import app.expr.Supplier;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class Util {
    public static String decode(String a, String b) {
        return a + b;
    }

    public static Supplier memoize(Supplier delegate) {
        return app.text.StringDecoder.memoize(delegate);
    }
}
