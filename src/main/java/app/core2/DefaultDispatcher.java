/*
 * A MessageBuilder seeded with InfoMessage's default instance when it is constructed.
 */
package app.core2;

public final class DefaultDispatcher extends MessageBuilder implements DescriptorSource {
    public DefaultDispatcher() {
        super(InfoMessage.getDefaultInstance());
    }
}
