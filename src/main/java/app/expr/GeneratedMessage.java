/*
 * Keeps one shared, frozen default instance per message class in a concurrent map, and hands out
 * new instances, builders and metadata through numbered dynamicMethod requests. Work on fields
 * (freezing, merging, sizing and writing) goes to the schema that MessageSchemaRegistry gives for
 * the runtime class. A subclass registers its default instance from its own static initializer,
 * which getDefaultInstance triggers when the map has no entry. The serialized size is kept only
 * once a message is frozen, because a mutable one may still change.
 */
package app.expr;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the generated messages. A message answers the runtime's requests through dynamicMethod: 1 whether it is
 * initialized, 2 remember that, 3 its message info, 4 a new instance, 5 a new builder, 6 its default instance.
 */
public abstract class GeneratedMessage<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
        extends AbstractMessage<MessageType, BuilderType> implements UnknownFieldsHolder {
    /**
     * Keyed by the concrete message class and filled by registerDefaultInstance;
     * getDefaultInstance reads it, and so does GeneratedStrategy through it.
     */
    public static final ConcurrentHashMap<Class, GeneratedMessage> defaultInstanceMap = new ConcurrentHashMap<>();
    /**
     * Cleared by registerDefaultInstance and makeImmutable; while it is true, getSerializedSize
     * recomputes on every call.
     */
    public boolean mutable = true;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;

    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class cls, GeneratedMessage defaultInstance) {
        // The instance is frozen before it is put in the map, so a thread that finds it there sees
        // it immutable.
        defaultInstance.mutable = false;
        defaultInstanceMap.put(cls, defaultInstance);
    }

    public static GeneratedMessage getDefaultInstance(Class cls) {
        GeneratedMessage instance = defaultInstanceMap.get(cls);
        if (instance == null) {
            try {
                // Forcing initialization runs the class's static initializer, which for messages
                // such as ItemType registers the default instance; a class that is already
                // initialized does not run it again.
                Class.forName(cls.getName(), true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstanceMap.get(cls);
        }
        // Reached when initialization finished without registering anything for this class.
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + cls.getName());
        }
        return instance;
    }

    public static <E extends ProtoList2> E mutableCopy(E list) {
        int size = list.size();
        // The new capacity is twice the size, or 10 for an empty list: size 0 gives 10, size 6
        // gives 12.
        return (E) list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    public final GeneratedMessage newMutableInstance() {
        return (GeneratedMessage) dynamicMethod(4);
    }

    public final void makeImmutable() {
        // The schema freezes the fields first, and the flag is cleared only after that.
        MessageSchemaRegistry.INSTANCE.schemaFor(getClass()).makeImmutable(this);
        this.mutable = false;
    }

    public final MessageBuilder createBuilder() {
        return (MessageBuilder) dynamicMethod(5);
    }

    public final MessageBuilder newBuilderForType() {
        return createBuilder();
    }

    public final MessageBuilder toBuilder() {
        MessageBuilder builder = createBuilder();
        // Copies this message's fields into the builder's fresh instance, so later changes through
        // the builder leave this message untouched.
        MessageSchemaRegistry.INSTANCE.schemaFor(getClass()).mergeFrom(builder.instance, this);
        return builder;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return (UnknownFieldSet) dynamicMethod(6);
    }

    @Override
    public final int getSerializedSize() {
        // A frozen message computes the size once and reuses it; a mutable one recomputes on each
        // call because its fields may have changed.
        if (this.memoizedSerializedSize == -1 || this.mutable) {
            this.memoizedSerializedSize = MessageSchemaRegistry.INSTANCE.schemaFor(getClass()).getSerializedSize(this);
        }
        return this.memoizedSerializedSize;
    }

    public final void writeTo(CodedOutput output) throws java.io.IOException {
        MessageSchemaRegistry.INSTANCE.schemaFor(getClass()).writeTo(this, output);
    }
}
