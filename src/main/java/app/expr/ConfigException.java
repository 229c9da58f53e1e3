/*
 * IOException subtype whose message is a fixed decoded prefix, followed by the caller's message
 * when one is given, and which keeps the cause in both constructors.
 */
package app.expr;

import java.io.IOException;

import app.strings.StringDecoder;

public final class ConfigException extends IOException {
    public ConfigException(String message, Throwable cause) {
        super(StringDecoder.decode("", "") + message, cause);
    }

    public ConfigException(Throwable cause) {
        super(StringDecoder.decode("", ""), cause);
    }
}
