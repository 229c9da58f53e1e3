/*
 * A message builder that starts from the default SettingsMessage3 instance.
 */
package app.core2;

public final class AdRequestBuilder extends MessageBuilder implements DescriptorSource {
    public AdRequestBuilder() {
        super(SettingsMessage3.defaultInstance());
    }
}
