package tostring;

// The hidden-string helper: appends a labelled value to the builder, the label joined from its arguments.
public final class ToStringHelper {
    public static void appendBoolean(StringBuilder sb, boolean value, String a, String b) {
        sb.append(value).append(a + b);
    }
}
