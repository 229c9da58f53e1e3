package util;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringConcat {
    public static String build(String a, String b, StringBuilder sb, Object first, String c, String d, Object second) {
        return sb.append(a + b).append(first).append(c + d).append(second).toString();
    }
}
