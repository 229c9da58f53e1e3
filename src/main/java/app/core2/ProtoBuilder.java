/*
 * Message builder whose constructors each start from a different default instance: ProtoString,
 * ProtoRequest, or a supplied ConnectionSettings.
 */
package app.core2;

public final class ProtoBuilder extends MessageBuilder implements DescriptorSource {
    public ProtoBuilder(PackageResolver resolver) {
        super(ProtoString.getDefaultInstance());
    }

    public ProtoBuilder() {
        super(ProtoRequest.getDefaultInstance());
    }

    ProtoBuilder(ConnectionSettings defaultInstance) {
        super(defaultInstance);
    }
}
