/*
 * Builds ListMessage2 messages, each builder starting from that class's default instance.
 */
package app.expr;

/** Builds a ListMessage2. */
public final class ListMessageBuilder extends MessageBuilder implements UnknownFieldsHolder {
    public ListMessageBuilder() {
        super(ListMessage2.getDefaultInstance());
    }
}
