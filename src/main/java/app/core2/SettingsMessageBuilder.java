/*
 * Builds SettingsMessage values from its shared default; the marker only selects this constructor.
 */
package app.core2;

/** The builder of SettingsMessage. */
public final class SettingsMessageBuilder extends MessageBuilder implements DescriptorSource {
    public SettingsMessageBuilder(ConstructorMarker marker) {
        super(SettingsMessage.getDefaultInstance());
    }
}
