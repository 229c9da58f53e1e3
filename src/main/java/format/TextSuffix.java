package format;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class TextSuffix {
    public static String buildWithText(String a, String b, StringBuilder sb, Object value) {
        return sb.append(a + b).append(value).toString();
    }
}
