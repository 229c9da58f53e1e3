package app.core2;

/**
 * Stand-in for the cacher of an ad whose page turned caching off over the media player core, which this build does not carry (the player core is a plain
 * stand-in): it caches nothing, so a source is never ready and the session ends through its own path.
 */
public final class DisabledPlayer extends AbstractEventReporter {
    public DisabledPlayer(AdViewHost host) {
        super(host);
    }

    @Override
    public final boolean hasFeature(String url) {
        return false;
    }

    @Override
    public final void initialize() {
    }
}
