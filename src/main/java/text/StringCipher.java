package text;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringCipher {
    public static String decode(String a, String b) {
        return a + b;
    }
}
