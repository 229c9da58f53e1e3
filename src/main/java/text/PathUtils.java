package text;

/** String suffix test the cursor helpers use. */
public final class PathUtils {
    private PathUtils() {
    }

    public static boolean endsWith(String value, String suffix) {
        return value.endsWith(suffix);
    }
}
