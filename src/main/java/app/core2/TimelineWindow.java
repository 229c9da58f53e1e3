package app.core2;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class TimelineWindow {

    /**
     * A UID for placeholder windows.
     */
    public static final Object PLACEHOLDER_UID = new Object();

    /**
     * A default {@link MediaItem} for placeholder windows.
     */
    public static final MediaItem EMPTY_MEDIA_ITEM;

    static {
        ClippingBuilder clippingBuilder = new ClippingBuilder();
        List list = Collections.emptyList();
        MediaMetadata metadata = MediaMetadata.EMPTY;
        String mediaId = StringTable.Decoder.decode("", "");
        Uri uri = Uri.EMPTY;
        PlaybackProperties playbackProperties = uri != null ? new PlaybackProperties(uri, list, EmptyList.INSTANCE) : null;
        ClippingProperties clippingProperties = new ClippingProperties(clippingBuilder, null);
        TimeKey liveConfiguration = new TimeKey();
        EMPTY_MEDIA_ITEM = new MediaItem(mediaId, clippingProperties, playbackProperties, liveConfiguration, metadata);
    }

    /**
     * The UID of this window.
     */
    public Object uid;

    /**
     * The {@link MediaItem} associated to this window.
     */
    public MediaItem mediaItem;

    public long startPositionUs;

    public long endPositionUs;

    public long durationUs;

    public boolean isSeekable;

    public boolean isDynamic;

    /** @deprecated Use {@link #liveConfiguration} non-null instead. */
    @Deprecated public boolean hasLiveConfigFlag;

    public TimeKey liveConfiguration;

    public boolean isPlaceholder;

    public long defaultPositionUs;


    public int firstPeriodIndex;

    public int lastPeriodIndex;

    public TimelineWindow() {
        uid = PLACEHOLDER_UID;
        mediaItem = EMPTY_MEDIA_ITEM;
    }

    public final TimelineWindow set(
            MediaItem mediaItem,
            boolean isSeekable,
            boolean isDynamic,
            TimeKey liveConfiguration,
            long defaultPositionUs) {
        this.uid = PLACEHOLDER_UID;
        this.mediaItem = mediaItem != null ? mediaItem : EMPTY_MEDIA_ITEM;
        this.startPositionUs = -9223372036854775807L;
        this.endPositionUs = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.hasLiveConfigFlag = liveConfiguration != null;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = 0;
        this.isPlaceholder = false;
        return this;
    }

    public final boolean hasLiveConfiguration() {
        Assertions.check(hasLiveConfigFlag == (liveConfiguration != null));
        return liveConfiguration != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !TimelineWindow.class.equals(obj.getClass())) {
            return false;
        }

        TimelineWindow that = (TimelineWindow) obj;
        return MediaUtil.equal(uid, that.uid)
                && MediaUtil.equal(mediaItem, that.mediaItem)
                && MediaUtil.equal(null, null)
                && MediaUtil.equal(liveConfiguration, that.liveConfiguration)
                && startPositionUs == that.startPositionUs
                && endPositionUs == that.endPositionUs
                && durationUs == that.durationUs
                && isSeekable == that.isSeekable
                && isDynamic == that.isDynamic
                && isPlaceholder == that.isPlaceholder
                && defaultPositionUs == that.defaultPositionUs
                && firstPeriodIndex == that.firstPeriodIndex
                && lastPeriodIndex == that.lastPeriodIndex;
    }

    @Override
    public final int hashCode() {
        int result = 7;
        result = 31 * result + uid.hashCode();
        result = 31 * result + mediaItem.hashCode();
        // slot that always hashes to zero
        result = 31 * result;
        result = 31 * result + (liveConfiguration == null ? 0 : liveConfiguration.hashCode());
        result = 31 * result + (int) (startPositionUs ^ (startPositionUs >>> 32));
        result = 31 * result + (int) (endPositionUs ^ (endPositionUs >>> 32));
        result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
        result = 31 * result + (isSeekable ? 1 : 0);
        result = 31 * result + (isDynamic ? 1 : 0);
        result = 31 * result + (isPlaceholder ? 1 : 0);
        // slot that always hashes to zero
        result = 31 * result;
        result = 31 * result + (int) (defaultPositionUs ^ (defaultPositionUs >>> 32));
        result = 31 * result + firstPeriodIndex;
        result = 31 * result + lastPeriodIndex;
        // slot that always hashes to zero
        result = 31 * result;
        return result;
    }
}
