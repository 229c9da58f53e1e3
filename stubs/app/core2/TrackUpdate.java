// Stand-in for the media player core's message of new tracks (PlayerEngine's engine posts it to PlayerEventHandler):
// the load parameters, the track info and the track selections.
package app.core2;

public final class TrackUpdate {
    public final Object loadParams;
    public final Object trackInfo;
    public final Object selections;

    public TrackUpdate(Object loadParams, Object trackInfo, Object selections) {
        this.loadParams = loadParams;
        this.trackInfo = trackInfo;
        this.selections = selections;
    }
}
