/*
 * Walks two tables in step to yield one value per sample along with the count of the run it
 * belongs to. The sample table gives each value as a 64-bit or unsigned 32-bit number; the sync
 * table is read lazily, one entry at a time, as first index, count and 4 skipped bytes.
 * sampleIndex starts at -1, so moveNext must be called before any field is read.
 */
package app.core2;

public final class SampleIterator {
    public final boolean is64Bit;
    public final int length;
    public int sampleIndex;
    public int sampleCount;
    public long sampleTimestamp;
    public int chunksRemaining;
    public final ByteReader syncTable;
    public int nextSyncIndex;
    public final ByteReader sampleTable;

    public SampleIterator(ByteReader syncSampleTable, ByteReader sampleSizeTable, boolean is64Bit) throws ParseException2 {
        this.syncTable = syncSampleTable;
        this.sampleTable = sampleSizeTable;
        this.is64Bit = is64Bit;

        // skip the header to the entry count
        sampleSizeTable.setPosition(12);
        this.length = sampleSizeTable.readNonNegativeInt();

        // skip the header to the entry count
        syncSampleTable.setPosition(12);
        this.chunksRemaining = syncSampleTable.readNonNegativeInt();

        // This reads the first entry's starting index and requires it to be 1, so later starts are
        // converted to zero-based by subtracting 1.
        TraceHelper.checkArgument(syncSampleTable.readInt() == 1, StringTable.MessageBuilder.decode("", ""));

        this.sampleIndex = -1;
    }

    public final boolean moveNext() {
        if (++sampleIndex == this.length) {
            return false;
        }

        this.sampleTimestamp = is64Bit ? sampleTable.readNonNegativeLong() : sampleTable.readUnsignedInt32();

        // reached the next entry of the sync table: read its count and the following index
        if (sampleIndex == nextSyncIndex) {
            this.sampleCount = syncTable.readNonNegativeInt();
            syncTable.skipBytes(4);
            nextSyncIndex = --chunksRemaining > 0 ? -1 + syncTable.readNonNegativeInt() : -1;
        }

        return true;
    }
}
