package androidx.fragment.app;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class IntAppender {
    public static StringBuilder appendIntWithTexts(String a, String b, StringBuilder sb, int value, String c, String d) {
        return sb.append(a + b).append(value).append(c + d);
    }
}
