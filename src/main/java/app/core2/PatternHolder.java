/*
 * Holds three regular expressions compiled once, when the class loads, from MessageBuilder
 * strings; an invalid pattern would make class initialization fail.
 */
package app.core2;

import java.util.regex.Pattern;

import app.stringtable.MessageBuilder;

public final class PatternHolder {
    public static final Pattern urlPattern = Pattern.compile(MessageBuilder.build("", ""));
    public static final Pattern pathPattern = Pattern.compile(MessageBuilder.build("", ""));
    public static final Pattern PATTERN = Pattern.compile(MessageBuilder.build("", ""));
}
