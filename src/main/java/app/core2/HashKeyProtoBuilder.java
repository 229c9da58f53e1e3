/*
 * Every builder made here starts from HashKeyProto's shared default instance.
 */
package app.core2;

/** Builds a {@link HashKeyProto}. */
public final class HashKeyProtoBuilder extends MessageBuilder implements DescriptorSource {
    public HashKeyProtoBuilder() {
        super(HashKeyProto.getDefaultInstance());
    }
}
