package app.strings;

import app.expr.Supplier;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringDecoder {
    public static String decode(String a, String b) {
        return a + b;
    }

    public static String lookup(String a, String b) {
        return a + b;
    }

    public static String resolve(String a, String b) {
        return a + b;
    }

    public static Supplier wrap(Supplier delegate) {
        return app.text.StringDecoder.memoize(delegate);
    }
}
