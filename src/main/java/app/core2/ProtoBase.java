/*
 * Keeps a registry of default instances by class and routes serializing, the initialized check and
 * parsing through SchemaRegistry's schema for the message class. A parse builds a mutable instance
 * from the default, lets the schema fill and freeze it, marks it immutable, then checks that it is
 * initialized.
 */
package app.core2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the ad SDK's generated protobuf-lite messages. A message answers the runtime through one dispatch
 * method, numbered: 1 its memoized initialized state, 2 remember it, 3 its message info, 4 a new instance, 5 a new
 * builder, 6 its default instance. The generated classes name that method dynamicMethod, dispatch, dispatchMethod
 * or handleMethod; each overrides one of them and the others pass the call along.
 */
public abstract class ProtoBase<MessageType extends ProtoBase<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
        extends AbstractMessage2<MessageType, BuilderType> {
    /**
     * Each message class's static block puts its default here; a second registration for the same
     * class replaces the first.
     */
    public static final ConcurrentHashMap<Class, ProtoBase> defaultInstanceMap = new ConcurrentHashMap<>();
    /**
     * New instances start mutable; registration and parsing clear the flag, and nothing here sets
     * it back.
     */
    public boolean mutable = true;

    /**
     * Every request here enters at dynamicMethod and falls through dispatch, dispatchMethod and
     * handleMethod until a subclass override answers. A class that overrides none of them throws
     * UnsupportedOperationException.
     */
    public Object dynamicMethod(int method, Object arg) {
        return dispatch(method, arg);
    }

    public Object dispatch(int method, Object arg) {
        return dispatchMethod(method, arg);
    }

    public Object dispatchMethod(int method, Object arg) {
        return handleMethod(method, arg);
    }

    public Object handleMethod(int method, Object arg) {
        throw new UnsupportedOperationException();
    }

    public static void registerDefaultInstance(Class cls, ProtoBase defaultInstance) {
        // The instance is frozen before it is published, so the map never holds a mutable default.
        defaultInstance.markImmutable();
        defaultInstanceMap.put(cls, defaultInstance);
    }

    public static void register(Class cls, ProtoBase defaultInstance) {
        registerDefaultInstance(cls, defaultInstance);
    }

    public static void registerDefault(Class cls, ProtoBase defaultInstance) {
        registerDefaultInstance(cls, defaultInstance);
    }

    public LiteMessage getDescriptor() {
        return (LiteMessage) dynamicMethod(6, null);
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    public final void markImmutable() {
        this.mutable = false;
    }

    public final ProtoBase newMutableInstance() {
        return (ProtoBase) dynamicMethod(4, null);
    }

    public final Object createBuilder() {
        return dynamicMethod(5, null);
    }

    public final Object newBuilderForType() {
        return createBuilder();
    }

    /** The message's bytes, as its class's schema writes them. */
    public final byte[] toByteArray() {
        // Encodes the whole message on each call; getSerializedSize and writeTo each encode it in
        // full again.
        return SchemaRegistry.INSTANCE.schemaFor(getClass()).toBytes(this);
    }

    public final byte[] toBytes() {
        return toByteArray();
    }

    public final int getSerializedSize() {
        return toByteArray().length;
    }

    public final void writeTo(BufferedEncoder encoder) throws java.io.IOException {
        encoder.writeRawBytes(toByteArray());
    }

    public final Object toBuilder() {
        MessageBuilder builder = (MessageBuilder) createBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    public final boolean isInitialized() {
        // Request 1 gives the memoized state: Byte 1 or 0 answers at once. Anything else falls to
        // the schema check, whose result request 2 receives as this when initialized and as null
        // when not.
        Object memoized = dynamicMethod(1, null);
        if (memoized instanceof Byte) {
            byte state = (Byte) memoized;
            if (state == 1) {
                return true;
            }
            if (state == 0) {
                return false;
            }
        }
        boolean initialized = SchemaRegistry.INSTANCE.schemaFor(getClass()).isInitialized(this);
        dynamicMethod(2, initialized ? this : null);
        return initialized;
    }

    public static ProtoBase checkInitialized(ProtoBase message) throws InvalidProtocolException {
        // A null message passes through. Otherwise only the text of a fresh
        // UninitializedMessageException goes into the thrown protocol error.
        if (message != null && !message.isInitialized()) {
            throw new InvalidProtocolException(new UninitializedMessageException().getMessage());
        }
        return message;
    }

    public static MutableListContract mutableCopy(MutableListContract list) {
        int size = list.size();
        // Doubles the room: an empty list gets capacity 10, and a list of 4 gets 8.
        return list.copyWithCapacity(size == 0 ? 10 : size + size);
    }

    /**
     * Reads only the first length bytes of data, from offset 0, and skips the initialized check.
     */
    public static ProtoBase parsePartialFrom(ProtoBase defaultInstance, byte[] data, int length, Object extensionRegistry) throws InvalidProtocolException {
        ProtoBase message = defaultInstance.newMutableInstance();
        try {
            Schema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
            schema.parseFrom(message, data, 0, length, extensionRegistry);
            schema.makeImmutable(message);
        } catch (InvalidProtocolException e) {
            throw e;
        } catch (java.io.IOException e) {
            throw new InvalidProtocolException(e);
        } catch (IndexOutOfBoundsException e) {
            throw new InvalidProtocolException(e.getMessage());
        }
        // Set after the schema has frozen the fields, so the returned message reports isMutable
        // false.
        message.markImmutable();
        return message;
    }

    public static ProtoBase parseMessage(ProtoBase defaultInstance, byte[] data, Object extensionRegistry) throws InvalidProtocolException {
        return checkInitialized(parsePartialFrom(defaultInstance, data, data.length, extensionRegistry));
    }

    /**
     * Both parseFrom overloads, this method and the BinaryValue parseMessage all end in the
     * byte-array parseMessage, so every parse path except parsePartialFrom checks initialization.
     */
    public static ProtoBase parseFromInternal(ProtoBase defaultInstance, byte[] data, Object extensionRegistry) throws InvalidProtocolException {
        return parseMessage(defaultInstance, data, extensionRegistry);
    }

    public static ProtoBase parseFrom(ProtoBase defaultInstance, byte[] data, Object extensionRegistry) throws InvalidProtocolException {
        return parseMessage(defaultInstance, data, extensionRegistry);
    }

    public static ProtoBase parseMessage(ProtoBase defaultInstance, BinaryValue data, Object extensionRegistry) throws InvalidProtocolException {
        return parseMessage(defaultInstance, data.toByteArray(), extensionRegistry);
    }

    public static ProtoBase parseFrom(ProtoBase defaultInstance, BinaryValue data, Object extensionRegistry) throws InvalidProtocolException {
        return parseMessage(defaultInstance, data.toByteArray(), extensionRegistry);
    }
}
