/*
 * Holds a long flag whose default is 2000, created once when the class is first initialized.
 */
package app.core2;

import app.text.MessageBuilder;

public final class TimeoutHolder {
    public static final FlagValue TIMEOUT_FLAG;

    static {
        MessageBuilder.decode("", "");
        MessageBuilder.decode("", "");
        TIMEOUT_FLAG = FlagValue.ofLong(MessageBuilder.decode("", ""), 2000L);
        MessageBuilder.decode("", "");
    }
}
