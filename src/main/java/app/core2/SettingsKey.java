package app.core2;

/** The type that marks DefaultSettingsMessage's second constructor apart from its first. */
public final class SettingsKey {
}
