package app.expr;

/**
 * Builds a message's schema from its message info. The field layout is encoded in the info string, which this build
 * holds only as a hidden string, so no schema can be built from it.
 */
public final class FieldMessageSchema {
    public static MessageSchema build(ProtoMetadata info, InstanceLocator instances, ListMerger lists,
                                      UnknownFieldSchema unknownFields, FieldAccessor extensions, MapMerger maps) {
        throw new UnsupportedOperationException("No field layout for " + info.getMetadata().getClass().getName());
    }
}
