// Stand-in for the media player's container readers that its track loaders make (the TS, MP4 and Matroska readers
// of app.core2), which the first commit doesn't hold. The player core stand-in plays nothing: this reader recognises
// no input (sniff answers false) and reads to the end at once.
package app.core2;

public class DefaultMediaTrack implements MediaTrack {
    public RequestHandler4 output;

    @Override
    public boolean sniff(PeekableInput input) {
        return false;
    }

    @Override
    public void init(RequestHandler4 output) {
        this.output = output;
    }

    /** -1: the end of the input. */
    @Override
    public int read(PeekableInput input, SqliteOpenHelper seekPosition) {
        return -1;
    }

    @Override
    public void onAppConfigUpdated(long position, long timeUs) {
    }
}
