/*
 * InvalidProtocolException subtype whose message is always the same decoded string.
 */
package app.expr;

import app.strings.StringDecoder;

public final class SettingsException extends InvalidProtocolException {
    public SettingsException() {
        super(StringDecoder.decode("", ""));
    }
}
