package app.core2;

/** A renderer of one track type: its subclasses say which formats they take, render and report their state. */
public abstract class BaseRenderer {
    public final int trackType;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
    }

    public abstract int supportsFormat(MediaFormat2 format);

    public abstract String getTrackName();

    public abstract void onDisabled();

    public abstract void onPositionReset(long positionUs, boolean joining);

    public abstract void renderTo(long positionUs, long elapsedRealtimeUs);

    public abstract void renderOutput(long positionUs, long elapsedRealtimeUs);

    public abstract boolean isReady();

    public abstract boolean isEnded();
}
