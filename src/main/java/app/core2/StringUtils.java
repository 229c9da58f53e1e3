package app.core2;

import app.strings.StringDecoder;

public final class StringUtils {
    /** Supplies the name the signal service's cache-set logger gives one step of its task graph. */
    public static final Supplier DEFAULT = () -> StringDecoder.decode("", "");

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
