package textutil;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringJoin {
    public static String join(String a, String b, StringBuilder sb, Object value) {
        return sb.append(a + b).append(value).toString();
    }
}
