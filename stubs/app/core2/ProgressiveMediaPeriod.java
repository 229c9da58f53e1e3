// Stands in for the media player core's progressive media period (the player plays nothing, see the README): it
// holds what its source made it with, the callback it was prepared with and whether it was released, which its
// continue-loading task reads. It has no tracks and no sample queues, starts no load and buffers nothing: prepared,
// it tells its callback at once; its buffered and next-load positions are the end of the source.
package app.core2;

import android.net.Uri;
import android.os.Handler;

import java.io.IOException;

public class ProgressiveMediaPeriod implements MediaPeriod {
    public final Uri uri;
    public final DataSource dataSource;
    public final ExtractorProber extractorProber;
    public final LoadErrorPolicy loadErrorPolicy;
    public final ListenerDispatcher eventDispatcher;
    public final ListenerState drmEventDispatcher;
    public final ProgressiveSource source;
    public final BlockAllocator allocator;
    public final int continueLoadingCheckIntervalBytes;
    public final LoaderHolder loader = new LoaderHolder();
    public final Handler handler = new Handler(MediaUtil.currentLooper());
    public SampleQueue[] sampleQueues = new SampleQueue[0];
    public MediaPeriodCallback callback;
    public boolean prepared;
    public boolean released;
    public long positionUs;

    public ProgressiveMediaPeriod(Uri uri, DataSource dataSource, ExtractorProber extractorProber, LoadErrorPolicy loadErrorPolicy,
            ListenerDispatcher eventDispatcher, ListenerState drmEventDispatcher, ProgressiveSource source, BlockAllocator allocator,
            int continueLoadingCheckIntervalBytes) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.extractorProber = extractorProber;
        this.loadErrorPolicy = loadErrorPolicy;
        this.eventDispatcher = eventDispatcher;
        this.drmEventDispatcher = drmEventDispatcher;
        this.source = source;
        this.allocator = allocator;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }

    @Override
    public void prepare(ListenerRegistry4 callback, long positionUs) {
        this.callback = source -> callback.onContinueLoadingRequested(this);
        this.positionUs = positionUs;
        this.prepared = true;
        callback.onChildPrepared(this);
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        if (loader.error != null) {
            throw loader.error;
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
    public long getAdjustedSeekPositionUs() {
        return positionUs;
    }

    @Override
    public long getBufferedPositionUs() {
        return Long.MIN_VALUE;
    }

    @Override
    public long getNextLoadPositionUs() {
        return Long.MIN_VALUE;
    }

    @Override
    public void discardBuffer(long positionUs) {
    }

    @Override
    public boolean isLoading() {
        return loader.currentTask != null;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return false;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
    }

    @Override
    public long seekToUs(long positionUs) {
        this.positionUs = positionUs;
        return positionUs;
    }

    @Override
    public long seekWithOptions(long positionUs, SeekRange seekRange) {
        this.positionUs = positionUs;
        return positionUs;
    }
}
