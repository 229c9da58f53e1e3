package app.remote2;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class TextJoiner {
    public static String join(String a, String b, StringBuilder sb, Object value) {
        return sb.append(a + b).append(value).toString();
    }

    public static String join(String a, String b, StringBuilder sb, Object value, String c, String d) {
        return sb.append(a + b).append(value).append(c + d).toString();
    }
}
