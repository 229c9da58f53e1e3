package messages;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class MessageJoiner {
    public static String join(String a, String b, StringBuilder sb, Object value, String c, String d, Object tail) {
        return sb.append(a + b).append(value).append(c + d).append(tail).toString();
    }
}
