package app.measurement;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringDecoder {
    public static String decode(String a, String b) {
        return a + b;
    }
}
