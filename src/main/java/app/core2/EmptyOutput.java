package app.core2;

/** The output an extractor writes to before it is given one: each track's data is dropped. */
public final class EmptyOutput implements RequestHandler4 {
    @Override
    public void handle(SeekMap seekMap) {
    }

    @Override
    public TrackOutput lookup(int gid, int fid) {
        return new NullTrackOutput();
    }

    @Override
    public void start() {
    }
}
