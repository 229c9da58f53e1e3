/*
 * Builds SettingsMessage8 values starting from that message's shared default instance.
 */
package app.core2;

/** The builder of SettingsMessage8. */
public final class SettingsMessage8Builder extends MessageBuilder implements DescriptorSource {
    public SettingsMessage8Builder() {
        super(SettingsMessage8.getDefaultInstance());
    }
}
