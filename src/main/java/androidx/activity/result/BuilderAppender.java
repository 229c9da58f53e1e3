package androidx.activity.result;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class BuilderAppender {
    public static StringBuilder appendWithText(StringBuilder sb, Object value, String a, String b) {
        return sb.append(value).append(a + b);
    }
}
