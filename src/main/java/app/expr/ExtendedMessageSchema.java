/*
 * Supplies a message schema whose only working operations go through the extension accessor.
 * makeImmutable calls its write, equalsMessage compares what its read returns for both messages,
 * and newInstance asks the default instance for a new mutable one. Sizing, merging, writing and
 * parsing throw UnsupportedOperationException, and isInitialized answers true for any message.
 */
package app.expr;

import java.io.IOException;

/** The schema of a legacy message set: its fields are all extensions, kept by the extension accessor. */
public final class ExtendedMessageSchema implements MessageSchema {
    public final UnknownFieldSchema unknownFields;
    public final FieldAccessor extensions;
    public final UnknownFieldSet defaultInstance;

    public ExtendedMessageSchema(UnknownFieldSchema unknownFields, FieldAccessor extensions, UnknownFieldSet defaultInstance) {
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final int getSerializedSize(Object message) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSerializedSizeHint(Object message) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void makeImmutable(Object message) {
        this.extensions.write(message);
    }

    @Override
    public final boolean isInitialized(Object message) {
        return true;
    }

    @Override
    public final void mergeFrom(Object message, Object other) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean equalsMessage(Object message, Object other) {
        // Two messages are equal exactly when the objects read from them are equal by equals.
        return this.extensions.read(message).equals(this.extensions.read(other));
    }

    @Override
    public final void writeTo(Object message, Marker writer) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void parseFrom(Object message, byte[] data, int position, int limit, PendingCall state) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object newInstance() {
        // Throws ClassCastException if the default instance passed to the constructor is not a
        // GeneratedMessage.
        return ((GeneratedMessage) this.defaultInstance).newMutableInstance();
    }
}
