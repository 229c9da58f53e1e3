package app.core2;

/** The source of settings a ConfigHolder5 keeps (its only user reads no member of it). */
public interface SettingsSource {
}
