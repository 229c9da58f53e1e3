package app.util.checks;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringHelper {
    public static String appendFields(String a, String b, StringBuilder sb, Object first, String c, String d, Object second) {
        return sb.append(a + b).append(first).append(c + d).append(second).toString();
    }
}
