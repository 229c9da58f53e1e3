package app.core2;

/** A message builder, started from its message's default instance. */
public abstract class MessageBuilderBase extends MessageBuilder {
    public MessageBuilderBase(ProtoBase defaultInstance) {
        super(defaultInstance);
    }
}
