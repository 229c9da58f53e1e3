package app.util.checks;

import java.util.List;

import strings.StringDecoder;

public final class MessageBuilder {
    /** Appends decoded text and two numbers to the builder and returns its content. */
    public static String appendFields(String key, String value, StringBuilder sb, int code1, String system, String type, int code2) {
        sb.append(StringDecoder.decode(key, value));
        sb.append(code1);
        sb.append(StringDecoder.decode(system, type));
        sb.append(code2);
        return sb.toString();
    }

    /** Appends a list to a StringBuilder message. */
    public static void appendList(StringBuilder sb, List list, String key, String value) {
        sb.append(list);
        sb.append(StringDecoder.decode(key, value));
    }
}
