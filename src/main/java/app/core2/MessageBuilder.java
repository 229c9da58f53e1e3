/*
 * Builds protobuf-style messages with copy-on-write over a mutable message instance. The builder
 * starts from a fresh mutable copy of an immutable default instance. buildPartial freezes the
 * current message in place and hands it out, and any later merge first copies it into a new
 * mutable instance, so a result already built is not changed. Merging and parsing go through the
 * schema that SchemaRegistry holds for the message class.
 */
package app.core2;

import java.io.IOException;

public class MessageBuilder<MessageType extends ProtoBase<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
    extends AbstractMessageBuilder<MessageType, BuilderType> {

  public final ProtoBase defaultInstance;
  public ProtoBase message;

  public MessageBuilder(MessageType defaultInstance) {
    this.defaultInstance = defaultInstance;
    if (defaultInstance.isMutable()) {
      // A mutable default is refused because the builder uses it as a fixed base for new copies
      // and for the equality check in mergeFrom.
      throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
    }
    this.message = defaultInstance.newMutableInstance();
  }

  public LiteMessage getDescriptor() {
    return defaultInstance;
  }

  public final MessageBuilder mergeFrom(ProtoBase other) {
    // Merging the default instance adds nothing, so it is skipped without copying.
    if (!defaultInstance.equals(other)) {
      ensureOwnCopy();
      ProtoBase message = this.message;
      SchemaRegistry.INSTANCE.schemaFor(message.getClass()).merge(message, other);
    }
    return this;
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // The cast requires dynamicMethod(5, null) to return a MessageBuilder; the clone then shares
    // the frozen current message, and either builder copies it before writing.
    MessageBuilder clone = (MessageBuilder) defaultInstance.dynamicMethod(5, null);
    clone.message = buildPartial();
    return clone;
  }

  public final MessageBuilder mergeFromBytes(byte[] data, int length, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
    ensureOwnCopy();
    try {
      ProtoBase message = this.message;
      SchemaRegistry.INSTANCE.schemaFor(message.getClass()).parseFrom(message, data, 0, length, new AttemptState(extensionRegistry));
      return this;
    } catch (InvalidProtocolException e) {
      throw e;
    } catch (IndexOutOfBoundsException e) {
      // Reading past the buffer shows up as an index error and is rethrown as a size-limit
      // protocol error; other I/O errors are wrapped unchecked.
      throw InvalidProtocolException.createSizeLimitError();
    } catch (IOException e) {
      throw new RuntimeException(StringTable.StringDecoder.decode("", ""), e);
    }
  }

  public final MessageType build() {
    MessageType result = buildPartial();
    // build differs from buildPartial only by this check, and the message is already frozen when
    // the check fails.
    if (!result.isInitialized()) {
      throw new UninitializedMessageException();
    }
    return result;
  }

  public final MessageType buildPartial() {
    if (!message.isMutable()) {
      return (MessageType) message;
    }
    ProtoBase result = message;
    SchemaRegistry.INSTANCE.schemaFor(result.getClass()).makeImmutable(result);
    // Freezing happens once; later calls take the early return while the message stays immutable.
    result.markImmutable();
    return (MessageType) message;
  }

  public final void ensureOwnCopy() {
    if (!message.isMutable()) {
      copyOnWrite();
    }
  }

  public final void copyOnWrite() {
    ProtoBase newMessage = defaultInstance.newMutableInstance();
    ProtoBase message = this.message;
    // Copies the frozen message's fields into a fresh mutable instance, leaving the frozen one
    // untouched for anyone holding an earlier build result.
    SchemaRegistry.INSTANCE.schemaFor(newMessage.getClass()).merge(newMessage, message);
    this.message = newMessage;
  }
}
