/*
 * Each new builder starts from SignalsProto's shared default instance, handed to MessageBuilder.
 */
package app.core2;

/** The builder of SignalsProto. */
public final class SignalsProtoBuilder extends MessageBuilder implements DescriptorSource {
    public SignalsProtoBuilder(ConstructorMarker marker) {
        super(SignalsProto.getDefaultInstance());
    }
}
