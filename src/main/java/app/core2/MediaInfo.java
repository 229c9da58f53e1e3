package app.core2;

/** An ad's measurement settings from its configuration: the kind of media its session measures (1: video). */
public final class MediaInfo {
    public int type;

    public int getType() {
        return type;
    }
}
