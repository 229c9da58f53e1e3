package app.core2;

/**
 * What one fragment of a fragmented MP4 track holds: its sample description, the run counts and data positions,
 * which samples carry subsample encryption and the encryption data itself.
 */
public class BlockState {
    public SampleDescription description;
    public long baseOffset;
    public int count;
    public int[] counts = new int[0];
    public long[] times = new long[0];
    public boolean hasSyncFlags;
    public boolean[] syncFlags = new boolean[0];
    public boolean encrypted;
    public boolean pending;
    public PayloadHeader currentHeader;
    public final ByteReader data = new ByteReader();
}
