package app.expr;

/**
 * All implementation classes extend this base builder implementation.
 *
 * @param <BuilderType> The type of builder that extends this builder.
 * @param <MessageType> The type of message that builds this builder.
 */
public abstract class AbstractBuilder<
    MessageType extends AbstractMessage<MessageType, BuilderType>,
    BuilderType extends AbstractBuilder<MessageType, BuilderType>>
    implements MessageLite {

}
