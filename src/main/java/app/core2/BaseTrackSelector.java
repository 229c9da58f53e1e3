package app.core2;

/**
 * A track selector: the listener it tells when its selections no longer hold and the bandwidth source it reads,
 * both let go on release; it takes the audio settings of the player.
 */
public abstract class BaseTrackSelector {
    public InvalidationListener invalidationListener;
    public Object bandwidthSource;

    public boolean supportsTunneling() {
        return false;
    }

    public void setParameters(AudioCapabilities audioCapabilities) {
    }

    public void release() {
        this.invalidationListener = null;
        this.bandwidthSource = null;
    }
}
