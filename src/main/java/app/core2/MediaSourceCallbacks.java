/*
 * Declares operations on a media source. These cover analytics and DRM listeners registered on a
 * Handler, preparing, enabling, disabling and finishing with a TaskCallback2 caller, creating and
 * releasing periods, and prepare errors reported through IOException.
 */
package app.core2;

import android.os.Handler;

import java.io.IOException;

public interface MediaSourceCallbacks {

    void removeListener(MediaEventListener listener);
    void addDrmListener(Handler handler, EventSink drmEventListener);
    void maybeThrowPrepareError() throws IOException;

    MediaItem getTrackGroups();
    void prepareSource(TaskCallback2 caller, EventListener2 trackSelection, MetricsSessionHolder metricsHolder);

    void addAnalyticsListener(Handler handler,MediaEventListener listener);

    void removeDrmListener(EventSink drmListener);

    void releaseAll();

    void releasePeriod(MediaPeriod mediaPeriod);

    void disableSource(TaskCallback2 caller);
    void removeSourceListener(TaskCallback2 caller);

    MediaPeriod createPeriod(MediaPeriodId2 mediaPeriodId, BlockAllocator allocator, long position);
    void finishSource();

    void enableSource(TaskCallback2 caller);
}
