package outline;

import java.util.List;

// Outlined toString step: appends a value, then the next hidden label (kept as its parts joined).
public final class ListFieldAppender {
    public static void appendField(StringBuilder builder, List<?> value, String a, String b) {
        builder.append(value).append(a).append(b);
    }
}
