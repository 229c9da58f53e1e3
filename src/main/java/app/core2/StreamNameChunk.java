package app.core2;

/** The name of one stream of an AVI file ("strn"). */
public final class StreamNameChunk implements CountProvider {
    public final String name;

    public StreamNameChunk(String name) {
        this.name = name;
    }

    public static StreamNameChunk parse(ByteReader body) {
        return new StreamNameChunk(body.readNullTerminatedString());
    }

    @Override
    public int getCount() {
        return AviDecMmi.FOURCC_STRN;
    }
}
