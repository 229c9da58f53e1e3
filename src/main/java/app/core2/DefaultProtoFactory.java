/*
 * Builder that starts from DefaultProto's default instance in both constructors, whatever
 * PackageResolver is passed.
 */
package app.core2;

public final class DefaultProtoFactory extends MessageBuilder implements DescriptorSource {

    public DefaultProtoFactory() {
        super(DefaultProto.getDefaultInstance());
    }

    public DefaultProtoFactory(PackageResolver packageResolver) {
        super(DefaultProto.getDefaultInstance());
    }
}
