/*
 * Position source that always reports the fixed value given at construction, cannot seek, and
 * answers any seek with 0.
 */
package app.core2;

public final class OffsetClock implements PositionSeeker {
    public final long value;

    public OffsetClock(long value) {
        this.value = value;
    }

    @Override
    public final long getPositionUs() {
        return this.value;
    }

    @Override
    public final long seekToUs(long positionUs) {
        return 0L;
    }

    @Override
    public final boolean isSeekable() {
        return false;
    }
}
