/*
 * Substitutes arguments into %s markers from left to right and appends any arguments left over.
 */
package app.core2;

/** Fills a message template's %s placeholders with values in order; values left over follow in brackets. */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(String template, Object... args) {
        // A null template becomes the text null instead of throwing.
        template = String.valueOf(template);
        if (args == null) {
            // A null array is shown as a single argument that names it.
            args = new Object[] {"(Object[])null"};
        }
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            // When no marker is left the loop stops, so the remaining arguments go into brackets.
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());
        // For example, format("a %s b", 1, 2) gives "a 1 b [2]", while format("%s %s", 1) leaves
        // the second %s as it is.
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
