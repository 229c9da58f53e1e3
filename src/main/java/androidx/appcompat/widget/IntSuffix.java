package androidx.appcompat.widget;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class IntSuffix {
    public static String buildWithInt(String a, String b, StringBuilder sb, int value) {
        return sb.append(a + b).append(value).toString();
    }
}
