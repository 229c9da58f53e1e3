package strings;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringPool {
    public static String get(String a, String b) {
        return a + b;
    }
}
