package android.support.v4.media.session;

import java.util.List;

/** Outlined steps: builders, argument checks. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class c_2 {
    private c_2() {
    }

    /** Checks that a built-in function got exactly count arguments and returns the one at index. */
    public static Object b(Object function, int count, List<?> args, int index) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.valueOf(function));
        }
        return args.get(index);
    }

    public static StringBuilder c(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }

    /** Appends the hidden label and value to builder and writes the line to logger under tag. */
    public static void d(String a, String b, StringBuilder builder, String value, com.applovin.impl.sdk.v_2 logger, String tag) {
        builder.append(a).append(b).append(value);
        logger.b(tag, builder.toString());
    }

    /** Appends value, then the next hidden label. */
    public static void e(StringBuilder builder, long value, String a, String b) {
        builder.append(value);
        builder.append(a).append(b);
    }
}
