package app.core2;

import java.util.Arrays;

/**
 * One stream of an AVI file as the extractor delivers it: the chunk ids its data comes under ("NNdc" or "NNdb" for
 * video, "NNwb" for audio, NN the stream number), its key frames from the index, and the chunk being read.
 */
public final class DeliveryPacket {
    private static final int CHUNK_TYPE_VIDEO_COMPRESSED = ('c' << 8) | 'd';
    private static final int CHUNK_TYPE_VIDEO_UNCOMPRESSED = ('b' << 8) | 'd';
    private static final int CHUNK_TYPE_AUDIO = ('b' << 8) | 'w';
    private static final int INITIAL_INDEX_SIZE = 512;

    public final int chunkId;
    public final int altChunkId;
    public final long durationUs;
    public final int streamHeaderChunkCount;
    public final TrackOutput trackOutput;
    public long[] keyFrameOffsets = new long[INITIAL_INDEX_SIZE];
    public int[] keyFrameIndices = new int[INITIAL_INDEX_SIZE];
    public int keyFrameCount;
    public int indexedChunkCount;
    public int currentChunkIndex;
    public int chunkSize;
    public int bytesRemaining;

    /** trackType 1 is audio, 2 video. */
    public DeliveryPacket(int streamId, int trackType, long durationUs, int streamHeaderChunkCount, TrackOutput trackOutput) {
        this.durationUs = durationUs;
        this.streamHeaderChunkCount = streamHeaderChunkCount;
        this.trackOutput = trackOutput;
        boolean video = trackType == 2;
        this.chunkId = chunkIdOf(streamId, video ? CHUNK_TYPE_VIDEO_COMPRESSED : CHUNK_TYPE_AUDIO);
        this.altChunkId = video ? chunkIdOf(streamId, CHUNK_TYPE_VIDEO_UNCOMPRESSED) : -1;
    }

    /** When the chunkIndex-th chunk plays, spreading the stream's duration evenly over its chunks. */
    public long timeForSample(int chunkIndex) {
        return durationUs * chunkIndex / streamHeaderChunkCount;
    }

    /** The key frames at or before and after timeUs, as (time, byte position) points. */
    public NodePair getSeekPoints(long timeUs) {
        if (keyFrameCount == 0) {
            return new NodePair(LongPair2.ZERO, LongPair2.ZERO);
        }
        long frameDurationUs = durationUs / streamHeaderChunkCount;
        int targetFrame = (int) (timeUs / frameDurationUs);
        int index = Arrays.binarySearch(keyFrameIndices, 0, keyFrameCount, targetFrame);
        if (index >= 0) {
            LongPair2 point = new LongPair2(keyFrameIndices[index] * frameDurationUs, keyFrameOffsets[index]);
            return new NodePair(point, point);
        }
        int before = Math.max(0, -index - 2);
        LongPair2 first = new LongPair2(keyFrameIndices[before] * frameDurationUs, keyFrameOffsets[before]);
        if (before + 1 < keyFrameCount) {
            return new NodePair(first, new LongPair2(keyFrameIndices[before + 1] * frameDurationUs, keyFrameOffsets[before + 1]));
        }
        return new NodePair(first, first);
    }

    /** The chunk id as the file's little-endian int: two ASCII digits of the stream number, then the type. */
    private static int chunkIdOf(int streamId, int chunkType) {
        int tens = streamId / 10;
        int ones = streamId % 10;
        return (('0' + ones) << 8 | ('0' + tens)) | chunkType << 16;
    }
}
