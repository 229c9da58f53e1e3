package app.core2;

/** A video player's listeners: the underlay told once its tracks are known, and the report its track formats go to. */
public class PlayerState {
    public NonnullDefault listener;
    public ConfigHolder2 reporter;
    /** The audio track's channel count, once read from its format. */
    public int channelCount;
}
