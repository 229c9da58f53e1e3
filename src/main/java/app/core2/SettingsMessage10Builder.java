/*
 * Builds SettingsMessage10 values starting from that message's shared default instance.
 */
package app.core2;

/** The builder of SettingsMessage10. */
public final class SettingsMessage10Builder extends MessageBuilder implements DescriptorSource {
    public SettingsMessage10Builder() {
        super(SettingsMessage10.getDefaultInstance());
    }
}
