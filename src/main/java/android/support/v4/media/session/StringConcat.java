package android.support.v4.media.session;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringConcat {
    public static String concat(String a, String b) {
        return a + b;
    }
}
