package app.core2;

/** The window an ad config describes; its type tells which kind of window it is. */
public final class ConfigWindow {
    public final int type;

    public ConfigWindow(int type) {
        this.type = type;
    }
}
