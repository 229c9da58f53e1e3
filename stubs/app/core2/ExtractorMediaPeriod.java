// Stand-in for the media player's extractor media period (the period a UriMediaSource makes, which reads its stream
// through extractors into track buffers), which the first commit doesn't hold: the first commit's LoadController is
// the progressive-source factory. The player core stand-in plays nothing: this period holds its source's settings and
// its load state, has no tracks, starts no load, buffers nothing (its buffered and next-load positions are the end of
// the source).
package app.core2;

import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;

import java.io.IOException;

public final class ExtractorMediaPeriod implements MediaPeriod2, SequenceableLoader {
    public final Uri uri;
    public final Payload dataSource;
    public final int minLoadableRetryCount;
    public final Handler eventHandler;
    public final SourceEventListener eventListener;
    public final SourceInfoListener eventDispatcher;
    public final BlockAllocator allocator;
    public final int continueLoadingCheckIntervalBytes;
    public final ParserHolder parserHolder;
    public final LoaderHolder jobRunner = new LoaderHolder();
    public final Handler handler = new Handler(MediaUtil.currentLooper());
    public final SparseArray<TrackBuffer> sessions = new SparseArray<>();
    public boolean[] flags = new boolean[0];
    public ListenerRegistry4 scheduler;
    public SeekMap clock;
    public boolean allEnabled;
    public boolean positionSet;
    public boolean loaded;
    public boolean released;
    public int lastIndex;
    public long pendingSeekUs = -1L;
    public long durationUs;
    public long firstEventUs = -9223372036854775807L;

    public ExtractorMediaPeriod(Uri uri, Payload dataSource, MediaExtractor[] extractors, int minLoadableRetryCount,
            Handler eventHandler, SourceEventListener eventListener, SourceInfoListener eventDispatcher,
            BlockAllocator allocator, int continueLoadingCheckIntervalBytes) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.minLoadableRetryCount = minLoadableRetryCount;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.eventDispatcher = eventDispatcher;
        this.allocator = allocator;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.parserHolder = new ParserHolder(extractors, this);
    }

    /** The samples written to the track buffers so far. */
    public int bufferedCount() {
        int count = 0;
        for (int i = 0; i < sessions.size(); i++) {
            count += sessions.valueAt(i).sampleCount;
        }
        return count;
    }

    /** The largest sample time queued in any track buffer, Long.MIN_VALUE when none is. */
    public long computeBufferedUs() {
        long largest = Long.MIN_VALUE;
        for (int i = 0; i < sessions.size(); i++) {
            largest = Math.max(largest, sessions.valueAt(i).largestQueuedTimestampUs);
        }
        return largest;
    }

    /** Takes the stream's length from a load that learnt it. */
    public void beginLoad(ExtractingLoadable loadable) {
        if (pendingSeekUs == -1L) {
            pendingSeekUs = loadable.bufferedUs;
        }
    }

    /** A load ended without completing; unless the period is released, it asks to load on. */
    public void notifyLoad(ExtractingLoadable loadable, boolean released) {
        beginLoad(loadable);
        if (!released && scheduler != null) {
            scheduler.onContinueLoadingRequested(this);
        }
    }

    @Override
    public void prepare(EventHandler3 callback, long positionUs) {
        durationUs = positionUs;
        allEnabled = true;
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        if (jobRunner.error != null) {
            throw jobRunner.error;
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return new TrackGroupArray();
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, AdStream[] streams,
            boolean[] streamResetFlags, long positionUs) {
        return positionUs;
    }

    @Override
    public long getBufferedPositionUs() {
        return loaded ? Long.MIN_VALUE : computeBufferedUs();
    }

    @Override
    public void discardBuffer(long positionUs) {
    }

    @Override
    public long readDiscontinuity() {
        if (positionSet) {
            positionSet = false;
            return durationUs;
        }
        return -9223372036854775807L;
    }

    @Override
    public long seekToUs(long positionUs) {
        durationUs = positionUs;
        return positionUs;
    }

    @Override
    public long getNextLoadPositionUs() {
        return Long.MIN_VALUE;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return false;
    }

    @Override
    public boolean isLoading() {
        return jobRunner.currentTask != null;
    }
}
