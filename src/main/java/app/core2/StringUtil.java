package app.core2;

/** String helpers of the SDK's task reporting. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
