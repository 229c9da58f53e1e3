/*
 * Starts the builder from NamedListMessage's default instance, which MessageBuilder builds on.
 */
package app.expr;

/** Builds a NamedListMessage. */
public final class NamedListBuilder extends MessageBuilder implements UnknownFieldsHolder {
    public NamedListBuilder() {
        super(NamedListMessage.getDefaultInstance());
    }
}
