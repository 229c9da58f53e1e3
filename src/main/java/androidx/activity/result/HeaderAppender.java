package androidx.activity.result;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class HeaderAppender {
    public static StringBuilder appendTexts(String a, String b, StringBuilder sb, Object value, String c, String d) {
        return sb.append(a + b).append(value).append(c + d);
    }
}
