/*
 * A MessageBuilder that starts from ListMessage's default instance.
 */
package app.core2;

/** Builds a {@link ListMessage}. */
public final class ListMessageBuilder extends MessageBuilder {
    public ListMessageBuilder(ConstructorTag tag) {
        super(ListMessage.getDefaultInstance());
    }
}
