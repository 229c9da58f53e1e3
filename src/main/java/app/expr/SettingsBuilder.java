/*
 * Builder that starts from SettingsMessage's default instance; the marker constructor ignores its
 * marker and does the same.
 */
package app.expr;

/** Builds a SettingsMessage. */
public final class SettingsBuilder extends MessageBuilder implements UnknownFieldsHolder {
    public SettingsBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }

    public SettingsBuilder(ConstructorMarker marker) {
        super(SettingsMessage.getDefaultInstance());
    }
}
