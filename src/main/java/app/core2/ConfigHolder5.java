/*
 * Holds one settings source, fixed at construction.
 */
package app.core2;

public final class ConfigHolder5 {
    public final SettingsSource source;

    public ConfigHolder5(SettingsSource settingsSource) {
        this.source = settingsSource;
    }
}
