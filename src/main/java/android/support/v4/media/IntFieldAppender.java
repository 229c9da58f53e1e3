package android.support.v4.media;

// Outlined toString step: appends a value, then the next hidden label (kept as its parts joined).
public final class IntFieldAppender {
    public static void appendField(StringBuilder builder, int value, String a, String b) {
        builder.append(value).append(a).append(b);
    }
}
