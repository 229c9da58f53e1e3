package app.core2;

/** One track group of the current tracks, with which of its tracks are selected. */
public class EnabledEntry {
    public final TrackFormatKey key;
    public final boolean[] flags;

    public EnabledEntry(TrackFormatKey key, boolean[] flags) {
        this.key = key;
        this.flags = flags.clone();
    }
}
