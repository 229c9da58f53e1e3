package text;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringResolver {
    public static String resolve(String a, String b) {
        return a + b;
    }
}
