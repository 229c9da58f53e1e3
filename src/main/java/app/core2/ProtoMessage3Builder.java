/*
 * Each builder starts from ProtoMessage3's default instance; the marker argument is not read.
 */
package app.core2;

/** The builder of ProtoMessage3. */
public final class ProtoMessage3Builder extends MessageBuilder implements DescriptorSource {
    public ProtoMessage3Builder(ConstructorMarker marker) {
        super(ProtoMessage3.getDefaultInstance());
    }
}
