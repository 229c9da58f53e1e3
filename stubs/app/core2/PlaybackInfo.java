// Stands in for the media player core's playback info (what the player engine reports to the player after each
// change): the playlist's timeline, the playing period's id, the position a discontinuity starts from and the
// playing position. The player stand-in (PlayerStateHolder) plays nothing, so it keeps the empty timeline's info.
package app.core2;

public final class PlaybackInfo {
    public final Timeline timeline;
    public final MediaPeriodId2 periodId;
    public final long startPositionUs;
    public final long positionUs;

    public PlaybackInfo(Timeline timeline, MediaPeriodId2 periodId, long startPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.positionUs = positionUs;
    }
}
