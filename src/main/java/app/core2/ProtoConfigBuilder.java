/*
 * Each builder starts from ProtoConfigMessage's default instance; the marker argument is not read.
 */
package app.core2;

/** The builder of ProtoConfigMessage. */
public final class ProtoConfigBuilder extends MessageBuilder implements DescriptorSource {
    public ProtoConfigBuilder(ConstructorMarker marker) {
        super(ProtoConfigMessage.getDefaultInstance());
    }
}
