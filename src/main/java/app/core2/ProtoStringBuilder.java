/*
 * Each builder starts from ProtoString's default instance; the marker argument is not read.
 */
package app.core2;

/** The builder of ProtoString. */
public final class ProtoStringBuilder extends MessageBuilder implements DescriptorSource {
    public ProtoStringBuilder(ConstructorMarker marker) {
        super(ProtoString.getDefaultInstance());
    }
}
