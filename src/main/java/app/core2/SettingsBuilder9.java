/*
 * Builds SettingsMessage9 values starting from that message's shared default instance.
 */
package app.core2;

/** The builder of SettingsMessage9. */
public final class SettingsBuilder9 extends MessageBuilder implements DescriptorSource {
    public SettingsBuilder9(ConstructorMarker marker) {
        super(SettingsMessage9.getDefaultInstance());
    }
}
