/*
 * A builder seeded with MessageDefault's default instance; the tag goes unused.
 */
package app.core2;

public final class MessageDefaultBuilder extends MessageBuilder implements LiteMessage {
    public MessageDefaultBuilder(ConstructorTag tag) {
        super(MessageDefault.getDefaultInstance());
    }
}
