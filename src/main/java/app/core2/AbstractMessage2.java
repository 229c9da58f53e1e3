package app.core2;

/** Base of the protobuf-lite messages that have a builder of their own type. */
public abstract class AbstractMessage2<
        MessageType extends AbstractMessage2<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        implements LiteMessage {
}
