package app.core2;

/** An MP4 atom that holds data rather than other atoms: its type code and its payload. */
public class LeafNode extends CodecConstants {
    public final ByteReader sampleBuffer;

    public LeafNode(int code, ByteReader sampleBuffer) {
        super(code);
        this.sampleBuffer = sampleBuffer;
    }
}
