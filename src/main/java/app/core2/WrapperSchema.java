/*
 * Builder bound to the WrapperMessage default instance, with no other members.
 */
package app.core2;

public final class WrapperSchema extends MessageBuilder implements DescriptorSource {
    public WrapperSchema() {
        super(WrapperMessage.getDefaultInstance());
    }
}
