/*
 * Each new builder starts from SmallMessage's shared default instance, handed to MessageBuilder.
 */
package app.core2;

/** The builder of SmallMessage. */
public final class SmallMessageBuilder extends MessageBuilder implements DescriptorSource {
    public SmallMessageBuilder() {
        super(SmallMessage.getDefaultInstance());
    }
}
