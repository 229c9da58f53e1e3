// Stand-in for the media player's load of one stream through its extractors, which the first commit doesn't hold.
// The player core stand-in plays nothing and its extractors (DefaultExtractor) recognise no input, so a load reads
// nothing and fails as an unrecognised stream (FatalLoadException), which a LoadHandler doesn't retry.
package app.core2;

import android.net.Uri;

public final class ExtractingLoadable {
    public final Uri uri;
    public final PositionHolder positionState = new PositionHolder();
    public volatile boolean stopped;
    public long bufferedUs = -1L;
    public boolean ready;

    public ExtractingLoadable(Uri uri) {
        this.uri = uri;
    }

    public void load() throws FatalLoadException, InterruptedException {
        throw new FatalLoadException(uri);
    }
}
