package text;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class TextJoin {
    public static String concat(String a, String b, StringBuilder sb, Object value, String c, String d) {
        return sb.append(a + b).append(value).append(c + d).toString();
    }
}
