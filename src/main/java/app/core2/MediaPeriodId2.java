package app.core2;

/** The id of a media period as a media source hands it out: the period's uid, its ad position and its window. */
public final class MediaPeriodId2 extends CacheKey {

    public MediaPeriodId2(CacheKey key) {
        super(key);
    }

    private MediaPeriodId2(Object uid, int group, int index, long timestamp, int flags) {
        super(uid, group, index, timestamp, flags);
    }

    /** This id with another period uid. */
    public MediaPeriodId2 copyWithUid(Object newUid) {
        return this.value.equals(newUid) ? this : new MediaPeriodId2(newUid, this.group, this.index, this.timestamp, this.flags);
    }
}
