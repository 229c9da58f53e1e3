/*
 * Callbacks for the lifecycle of a media load: started, completed, canceled, failed, and upstream
 * discard. Each receives an int, a period id and load data. onLoadError also gets the IOException
 * and a canceled flag.
 */
package app.core2;

import java.io.IOException;

public interface MediaEventListener {
    void onLoadCanceled(int i, MediaPeriodId2 mediaPeriodId, SequenceHolder loadEvent, LongConsumer mediaLoadData);

    void onLoadCompleted(int i, MediaPeriodId2 mediaPeriodId, SequenceHolder loadEvent, LongConsumer mediaLoadData);

    void onLoadError(int i, MediaPeriodId2 mediaPeriodId, SequenceHolder loadEvent, LongConsumer mediaLoadData, IOException iOException, boolean canceled);

    void onLoadStarted(int i, MediaPeriodId2 mediaPeriodId, SequenceHolder loadEvent, LongConsumer mediaLoadData);

    void onUpstreamDiscarded(int i, MediaPeriodId2 mediaPeriodId, LongConsumer mediaLoadData);
}
