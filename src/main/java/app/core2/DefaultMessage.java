/*
 * A builder seeded with DefaultMessageProto's default instance; both constructors act the same,
 * and the ConstructorTag is not used.
 */
package app.core2;

public final class DefaultMessage extends MessageBuilder implements DescriptorSource {
    public DefaultMessage() {
        super(DefaultMessageProto.getDefaultInstance());
    }

    public DefaultMessage(ConstructorTag tag) {
        super(DefaultMessageProto.getDefaultInstance());
    }
}
