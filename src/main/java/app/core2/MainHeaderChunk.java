package app.core2;

/** The main header of an AVI file ("avih"): the frame duration, the file's flags and its frame count. */
public final class MainHeaderChunk implements CountProvider {
    public final int frameDurationUs;
    public final int flags;
    public final int totalFrames;

    public MainHeaderChunk(int frameDurationUs, int flags, int totalFrames) {
        this.frameDurationUs = frameDurationUs;
        this.flags = flags;
        this.totalFrames = totalFrames;
    }

    public static MainHeaderChunk parse(ByteReader body) {
        int frameDurationUs = body.readLittleEndianInt();
        body.skipBytes(8);
        int flags = body.readLittleEndianInt();
        int totalFrames = body.readLittleEndianInt();
        return new MainHeaderChunk(frameDurationUs, flags, totalFrames);
    }

    @Override
    public int getCount() {
        return AviDecMmi.FOURCC_AVIH;
    }
}
