package app.core2;

/**
 * Base class for message builders.
 *
 * @param <MessageType> the message type built by this builder.
 * @param <BuilderType> the type of the builder.
 */
public abstract class AbstractMessageBuilder<
        MessageType extends AbstractMessage2<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
    implements Copyable {}
