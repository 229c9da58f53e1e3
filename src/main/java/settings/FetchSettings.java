package settings;

/** The name the remote-config fetch's settings are filed under. */
public final class FetchSettings {
    public static final String NAME = "fetch_settings";

    private FetchSettings() {
    }
}
