package util;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class html {
    public static String removeAttribute(String a, String b) {
        return a + b;
    }
}
