/*
 * Holds four flag definitions created at class load, each keyed by string-table entries: the first
 * is a boolean flag built with true, and the other three are string flags.
 */
package app.core2;

import app.stringtable.MessageBuilder;

public final class ErrorMessages {
    public static final FlagValue MESSAGE_NOT_FOUND = FlagValue.ofBoolean(MessageBuilder.build("", ""), true);
    public static final FlagValue MESSAGE_TIMEOUT = FlagValue.ofString(MessageBuilder.build("", ""), MessageBuilder.build("", ""));
    public static final FlagValue MESSAGE_DENIED = FlagValue.ofString(MessageBuilder.build("", ""), MessageBuilder.build("", ""));
    public static final FlagValue MESSAGE_CLOSED = FlagValue.ofString(MessageBuilder.build("", ""), MessageBuilder.build("", ""));
}
