/*
 * Abstract contract that turns two strings into one, with three shared static helper instances
 * created at class load.
 */
package app.core2;

public abstract class StringCodec {
    public static final PassthroughResolver PLAIN_CODEC = new PassthroughResolver();
    public static final FirstNonNullResolver BASE64_CODEC = new FirstNonNullResolver();
    public static final TextUtilsJoiner HEX_CODEC = new TextUtilsJoiner();

    public abstract String encode(String str, String str2);
}
