package app.core2;

/**
 * What an ad request session knows: the remote config, the ad unit it loads for (sessionValue, as the ad view
 * reports it), its stream tracker and response parser, and the name that overrides the ad unit's where one is set.
 */
public final class SessionInfo2 {
    public final RemoteConfig2 config;
    public final String sessionValue;
    public final StreamTracker tracker;
    public final ResponseParser3 parser;
    public final String nameOverride;

    public SessionInfo2(RemoteConfig2 config, String adUnitId, StreamTracker tracker, ResponseParser3 parser, String nameOverride) {
        this.config = config;
        this.sessionValue = adUnitId;
        this.tracker = tracker;
        this.parser = parser;
        this.nameOverride = nameOverride;
    }
}
