package androidx.activity.result;

// Outlined toString step: appends a value, then the next hidden label (kept as its parts joined).
public final class StringFieldAppender {
    public static void appendField(StringBuilder builder, String value, String a, String b) {
        builder.append(value).append(a).append(b);
    }
}
