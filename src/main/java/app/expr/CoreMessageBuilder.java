/*
 * Starts a MessageBuilder from CoreMessage's shared default instance.
 */
package app.expr;

/** Builds a CoreMessage. */
public final class CoreMessageBuilder extends MessageBuilder implements UnknownFieldsHolder {
    public CoreMessageBuilder() {
        super(CoreMessage.getDefaultInstance());
    }
}
