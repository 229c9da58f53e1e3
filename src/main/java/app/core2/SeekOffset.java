package app.core2;

/** An extractor output for a stream that starts {@code value} bytes into its input: hands its seek map on as an OffsetSeekMap. */
public final class SeekOffset implements RequestHandler4 {
    public final long value;
    public final RequestHandler4 output;

    public SeekOffset(long value, RequestHandler4 output) {
        this.value = value;
        this.output = output;
    }

    @Override
    public final void handle(SeekMap seekMap) {
        this.output.handle(new OffsetSeekMap(this, seekMap));
    }

    @Override
    public final TrackOutput lookup(int gid, int fid) {
        return this.output.lookup(gid, fid);
    }

    @Override
    public final void start() {
        this.output.start();
    }
}
