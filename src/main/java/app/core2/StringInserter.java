/*
 * Inserts a string into the text right after the first match of insertionPattern. If there is no
 * match, it puts the string at the front unless skipPattern matches, in which case the text is
 * left unchanged. Both patterns use flag 2, which is Pattern.CASE_INSENSITIVE.
 */
package app.core2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringInserter {
    public static final Pattern insertionPattern = Pattern.compile(StringTable.MessageBuilder.decode(
        "", ""), 2);
    public static final Pattern skipPattern = Pattern.compile(StringTable.MessageBuilder.decode(
        "", ""), 2);

    // Only the first insertion is used.
    public static String insertAfterPrefix(String text, String... insertions) {
        StringBuilder builder = new StringBuilder();
        Matcher matcher = insertionPattern.matcher(text);
        if (matcher.find()) {
            int end = matcher.end();
            builder.append(text.substring(0, end));
            // insertions needs at least one element, or ArrayIndexOutOfBoundsException is thrown;
            // a null first element inserts nothing.
            String str = insertions[0];
            if (str != null) {
                builder.append(str);
            }
            builder.append(text.substring(end));
        } else {
            if (!skipPattern.matcher(text).find()) {
                String str3 = insertions[0];
                if (str3 != null) {
                    builder.append(str3);
                }
            }
            builder.append(text);
        }
        return builder.toString();
    }
}
