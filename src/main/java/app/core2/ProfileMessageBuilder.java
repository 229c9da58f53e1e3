/*
 * Each builder starts from ProfileMessage's default instance; the marker argument is not read.
 */
package app.core2;

/** The builder of ProfileMessage. */
public final class ProfileMessageBuilder extends MessageBuilder implements DescriptorSource {
    public ProfileMessageBuilder(ConstructorMarker marker) {
        super(ProfileMessage.getDefaultInstance());
    }
}
