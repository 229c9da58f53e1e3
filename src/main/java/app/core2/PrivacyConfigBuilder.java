/*
 * Each builder starts from PrivacyConfig's default instance; the marker argument is not read.
 */
package app.core2;

/** The builder of PrivacyConfig. */
public final class PrivacyConfigBuilder extends MessageBuilder implements DescriptorSource {
    public PrivacyConfigBuilder(ConstructorMarker marker) {
        super(PrivacyConfig.getDefaultInstance());
    }
}
