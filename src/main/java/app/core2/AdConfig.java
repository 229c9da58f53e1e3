package app.core2;

/** The ad SDK's version info: its client version numbers and the name built from them. */
public final class AdConfig {
    private static final AdConfig DEFAULT = new AdConfig(0, 0, true);

    public final String name;
    public final String info;
    public final int major;
    public final int minor;
    public final boolean isLocal;
    public final int clientVersion;
    public final int version;

    public AdConfig(int major, int minor, boolean isLocal) {
        this.major = major;
        this.minor = minor;
        this.isLocal = isLocal;
        this.clientVersion = minor;
        this.version = minor;
        this.name = major + "." + minor + (isLocal ? "" : ".remote");
        this.info = name;
    }

    public static AdConfig getDefault() {
        return DEFAULT;
    }

    public static AdConfig defaultConfig() {
        return DEFAULT;
    }

    public static AdConfig getInstance() {
        return DEFAULT;
    }
}
