package format;

// The hidden-string helper: appends a labelled value to the builder, the label joined from its arguments.
public final class BuilderUtils {
    public static void appendValue(StringBuilder sb, boolean value, String a, String b) {
        sb.append(value).append(a + b);
    }
}
