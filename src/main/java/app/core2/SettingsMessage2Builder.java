/*
 * Builds SettingsMessage2 values starting from that message's shared default instance.
 */
package app.core2;

/** The builder of SettingsMessage2. */
public final class SettingsMessage2Builder extends MessageBuilder implements DescriptorSource {
    public SettingsMessage2Builder() {
        super(SettingsMessage2.getDefaultInstance());
    }
}
