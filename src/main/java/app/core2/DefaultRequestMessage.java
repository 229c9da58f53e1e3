/*
 * Builder for RequestMessage seeded from its default instance; both constructors do the same, and
 * the second ignores its argument.
 */
package app.core2;

public final class DefaultRequestMessage extends MessageBuilder implements DescriptorSource {
    public DefaultRequestMessage() {
        super(RequestMessage.getDefaultInstance());
    }

    public DefaultRequestMessage(ObjectUtils ignored) {
        super(RequestMessage.getDefaultInstance());
    }
}
