/*
 * Builder that wraps a fresh message from DefaultSettingsBuilder.newBuilder.
 */
package app.core2;

public final class DefaultSettingsProto2 extends MessageBuilder implements LiteMessage {
    public DefaultSettingsProto2() {
        super(DefaultSettingsBuilder.newBuilder());
    }
}
