/*
 * Immutable BaseEntry holding a string key with an AdRenderer and an AdOverlayInfo, all set once
 * in the constructor.
 */
package app.core2;

public final class ConfigEntry extends BaseEntry {
    public final String key;
    public final AdRenderer settings;
    public final AdOverlayInfo options;

    public ConfigEntry(String str, AdRenderer adRenderer, AdOverlayInfo adOverlayInfo) {
        this.key = str;
        this.settings = adRenderer;
        this.options = adOverlayInfo;
    }
}
