package helper;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class ToStringHelper {
    public static StringBuilder appendValue(StringBuilder sb, Object value, String a, String b) {
        return sb.append(value).append(a + b);
    }
}
