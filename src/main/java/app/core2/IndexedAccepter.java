package app.core2;

/**
 * Passes the target's period index and the stored index to the given callback.
 */
public final class IndexedAccepter implements ResultCallback2 {
    public final MediaPeriodId target;
    public final int index;
    @Override
    public final void onResult(Object  result) {
        final var finalTarget = target;
        final var finalIndex = index;
        var player = (PlayerCallback) result;
        int state = PlayerStateHolder.STATE;
        player.notifyAt(finalTarget.periodIndex, finalIndex);
    }

    public IndexedAccepter(MediaPeriodId mediaPeriodId,int seekPosition) {
        this.target = mediaPeriodId;
        this.index = seekPosition;
    }
}
