/*
 * Builds SettingsMessage4 values from its shared default; the marker only selects this
 * constructor.
 */
package app.core2;

/** The builder of SettingsMessage4. */
public final class SettingsMessage4Builder extends MessageBuilder implements DescriptorSource {
    public SettingsMessage4Builder(ConstructorMarker marker) {
        super(SettingsMessage4.getDefaultInstance());
    }
}
