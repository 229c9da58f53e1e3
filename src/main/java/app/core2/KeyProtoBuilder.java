/*
 * Builder for KeyProto messages that starts from the default instance; both constructors behave
 * the same.
 */
package app.core2;

public final class KeyProtoBuilder extends MessageBuilder implements DescriptorSource {
    public KeyProtoBuilder() {
        super(KeyProto.getDefaultInstance());
    }
    public KeyProtoBuilder(StoreQueries storeQueries) {
        super(KeyProto.getDefaultInstance());
    }
}
