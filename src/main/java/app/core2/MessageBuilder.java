package app.core2;

import java.io.IOException;

public class MessageBuilder<MessageType extends ProtoMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
    extends AbstractMessageBuilder<MessageType, BuilderType> {

  public final ProtoMessage defaultInstance;
  public ProtoMessage message;

  public MessageBuilder(MessageType defaultInstance) {
    this.defaultInstance = defaultInstance;
    if (defaultInstance.isImmutable()) {
      throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
    }
    this.message = defaultInstance.newMutableInstance();
  }

  public final MessageBuilder mergeFrom(ProtoMessage other) {
    if (!defaultInstance.equals(other)) {
      ensureOwnCopy();
      ProtoMessage message = this.message;
      SchemaRegistry.INSTANCE.schemaFor(message.getClass()).merge(message, other);
    }
    return this;
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    MessageBuilder clone = (MessageBuilder) defaultInstance.dynamicMethod(5, null);
    clone.message = buildPartial();
    return clone;
  }

  public final MessageBuilder mergeFromBytes(byte[] data, int length, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
    ensureOwnCopy();
    try {
      ProtoMessage message = this.message;
      SchemaRegistry.INSTANCE.schemaFor(message.getClass()).parseFrom(message, data, 0, length, new AttemptState(extensionRegistry));
      return this;
    } catch (InvalidProtocolException e) {
      throw e;
    } catch (IndexOutOfBoundsException e) {
      throw InvalidProtocolException.createSizeLimitError();
    } catch (IOException e) {
      throw new RuntimeException(StringTable.StringDecoder.decode("", ""), e);
    }
  }

  public final MessageType build() {
    MessageType result = buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException();
    }
    return result;
  }

  public final MessageType buildPartial() {
    if (!message.isImmutable()) {
      return (MessageType) message;
    }
    ProtoMessage result = message;
    SchemaRegistry.INSTANCE.schemaFor(result.getClass()).makeImmutable(result);
    result.markImmutable();
    return (MessageType) message;
  }

  public final void ensureOwnCopy() {
    if (!message.isImmutable()) {
      copyOnWrite();
    }
  }

  public final void copyOnWrite() {
    ProtoMessage newMessage = defaultInstance.newMutableInstance();
    ProtoMessage message = this.message;
    SchemaRegistry.INSTANCE.schemaFor(newMessage.getClass()).merge(newMessage, message);
    this.message = newMessage;
  }
}
