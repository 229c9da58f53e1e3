/*
 * Each builder starts from ProtoConfig2's default instance; this one takes no marker.
 */
package app.core2;

/** The builder of ProtoConfig2. */
public final class ProtoConfig2Builder extends MessageBuilder implements DescriptorSource {
    public ProtoConfig2Builder() {
        super(ProtoConfig2.getDefaultInstance());
    }
}
