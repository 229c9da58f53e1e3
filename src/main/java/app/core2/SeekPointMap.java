package app.core2;

/**
 * Where a FLAC stream with a seek table can be sought to: the table's points (sample numbers and byte offsets
 * from the first frame), the one at or before a time and the one after it.
 */
public final class SeekPointMap implements SeekMap {
    public final ChunkSource metadata;
    public final long firstFrameOffset;

    public SeekPointMap(ChunkSource metadata, long firstFrameOffset) {
        this.metadata = metadata;
        this.firstFrameOffset = firstFrameOffset;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.metadata.durationUs();
    }

    @Override
    public final NodePair getSeekPoints(long timeUs) {
        long[] sampleNumbers = (long[]) this.metadata.seekTable.points;
        long[] offsets = (long[]) this.metadata.seekTable.offsets;
        int index = MediaUtil.binarySearchFloor(sampleNumbers, this.metadata.convert(timeUs), true);
        LongPair2 point = index == -1 ? seekPoint(0, 0) : seekPoint(sampleNumbers[index], offsets[index]);
        if (point.start == timeUs || index == sampleNumbers.length - 1) {
            return new NodePair(point, point);
        }
        return new NodePair(point, seekPoint(sampleNumbers[index + 1], offsets[index + 1]));
    }

    private LongPair2 seekPoint(long sampleNumber, long offset) {
        return new LongPair2(sampleNumber * 1000000L / this.metadata.sampleRate, this.firstFrameOffset + offset);
    }
}
