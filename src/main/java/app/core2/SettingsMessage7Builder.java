/*
 * Builds SettingsMessage7 values from its shared default; the marker only selects this
 * constructor.
 */
package app.core2;

/** The builder of SettingsMessage7. */
public final class SettingsMessage7Builder extends MessageBuilder implements DescriptorSource {
    public SettingsMessage7Builder(ConstructorMarker marker) {
        super(SettingsMessage7.getDefaultInstance());
    }
}
