package app.core2;

/** Reads a message held in place of a field: its default message, whether it is initialized, its serialized size. */
public interface MessageAccessor {
    ProtoMessage getDefaultMessage();

    boolean isInitialized();

    int getSerializedSize();
}
