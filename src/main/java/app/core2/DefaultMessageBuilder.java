/*
 * Builds from the StatusMessage default instance, or from the ConfigMessage default when given a
 * Marker, which it does not store.
 */
package app.core2;

public final class DefaultMessageBuilder extends MessageBuilder implements MessageInfo2 {
    public DefaultMessageBuilder() {
        super(StatusMessage.getDefaultInstance());
    }

    public DefaultMessageBuilder(Marker marker) {
        super(ConfigMessage.getDefaultInstance());
    }
}
