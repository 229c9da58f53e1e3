package app.core2;

import java.io.IOException;

/** A media source: prepared with a listener, it makes the periods that load its samples and is released at the end. */
public interface SourceLoader {
    void prepare(PrepareContext prepareContext, SourceListener listener);

    void maybeThrowError() throws IOException;

    void continueLoading(MediaPeriod2 mediaPeriod);

    MediaPeriod2 createSample(int index, Allocator allocator);

    void release();
}
