package text;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class MessageBuilder {
    public static String build(String a, String b) {
        return a + b;
    }
}
