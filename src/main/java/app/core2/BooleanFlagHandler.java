/*
 * Sets a flag on the Config source. The flag is true only when one decoded parameter equals a
 * decoded constant, so a missing parameter gives false.
 */
package app.core2;

import java.util.Map;

import app.strings.StringDecoder;

public final class BooleanFlagHandler implements MessageHandler {
    @Override
    public final void handle(Object source, Map params) {
        ((Config) source).applyFlag(StringDecoder.decode("", "").equals(params.get(StringDecoder.decode("", ""))));
    }
}
