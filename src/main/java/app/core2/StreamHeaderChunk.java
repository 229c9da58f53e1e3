package app.core2;

/**
 * The header of one stream of an AVI file ("strh"): its kind, its time scale (rate / scale units a second), its
 * length in those units and the buffer size it suggests.
 */
public final class StreamHeaderChunk implements CountProvider {
    private static final int FOURCC_AUDS = 1935963489;
    private static final int FOURCC_VIDS = 1935960438;

    public final int streamType;
    public final int scale;
    public final int rate;
    public final int length;
    public final int bufferSize;

    public StreamHeaderChunk(int streamType, int scale, int rate, int length, int bufferSize) {
        this.streamType = streamType;
        this.scale = scale;
        this.rate = rate;
        this.length = length;
        this.bufferSize = bufferSize;
    }

    public static StreamHeaderChunk parse(ByteReader body) {
        int streamType = body.readLittleEndianInt();
        body.skipBytes(16);
        int scale = body.readLittleEndianInt();
        int rate = body.readLittleEndianInt();
        body.skipBytes(4);
        int length = body.readLittleEndianInt();
        int bufferSize = body.readLittleEndianInt();
        return new StreamHeaderChunk(streamType, scale, rate, length, bufferSize);
    }

    /** 1 for an audio stream, 2 for a video stream, -1 for any other. */
    public int getTrackType() {
        if (streamType == FOURCC_AUDS) {
            return 1;
        }
        return streamType == FOURCC_VIDS ? 2 : -1;
    }

    @Override
    public int getCount() {
        return AviDecMmi.FOURCC_STRH;
    }
}
