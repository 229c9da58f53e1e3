package app.core2;

import java.io.IOException;

/** A media source that gives the player its periods (MediaPeriod2) and tells a listener its timeline. */
public interface MediaPeriod2Source {
    void prepareSource(PlayerStateHolder caller, SourceInfoListener listener);

    void maybeThrowSourceInfoError() throws IOException;

    MediaPeriod2 createPeriod(int index, BlockAllocator allocator);

    void releaseLoader(MediaPeriod2 period);

    void releaseSource();
}
