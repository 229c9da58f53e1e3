package android.support.v4.media;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringConcat {
    public static String concat(String a, String b, String c, String d, String e, String f) {
        return a + b + c + d + e + f;
    }
}
