package app.core2;

import java.util.Collections;

/**
 * A FLAC stream's STREAMINFO block: block and frame sizes, sample rate, channels, bits per sample and total
 * samples, with the frame-header codes of the sample rate and sample size (-1 when the header can't name them)
 * and the seek table once read.
 */
public class ChunkSource {
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int minFrameSize;
    public final int maxFrameSize;
    public final int sampleRate;
    public final int sampleRateLookupKey;
    public final int channels;
    public final int bitsPerSample;
    public final int bitsPerSampleLookupKey;
    public final long totalSamples;
    public final SeekTable2 seekTable;

    /** Reads the STREAMINFO block that starts at offset. */
    public ChunkSource(byte[] data, int offset) {
        BitReader reader = new BitReader(data, data.length);
        reader.setPosition(offset * 8);
        this.minBlockSize = reader.readBits(16);
        this.maxBlockSize = reader.readBits(16);
        this.minFrameSize = reader.readBits(24);
        this.maxFrameSize = reader.readBits(24);
        this.sampleRate = reader.readBits(20);
        this.sampleRateLookupKey = sampleRateLookupKey(this.sampleRate);
        this.channels = reader.readBits(3) + 1;
        this.bitsPerSample = reader.readBits(5) + 1;
        this.bitsPerSampleLookupKey = bitsPerSampleLookupKey(this.bitsPerSample);
        this.totalSamples = ((long) reader.readBits(4) << 32) | ((long) reader.readBits(16) << 16) | reader.readBits(16);
        this.seekTable = null;
    }

    public ChunkSource(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate,
                       int channels, int bitsPerSample, long totalSamples, SeekTable2 seekTable) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.sampleRateLookupKey = sampleRateLookupKey(sampleRate);
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.bitsPerSampleLookupKey = bitsPerSampleLookupKey(bitsPerSample);
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
    }

    /** The stream's duration in microseconds, -9223372036854775807 when the total is unknown. */
    public final long durationUs() {
        return this.totalSamples == 0 ? -9223372036854775807L : this.totalSamples * 1000000L / this.sampleRate;
    }

    /** The number of the sample playing at timeUs, within the stream. */
    public final long convert(long timeUs) {
        long sample = timeUs * this.sampleRate / 1000000L;
        return Math.max(0L, Math.min(sample, this.totalSamples - 1));
    }

    /** The audio format, with the stream marker and STREAMINFO block as its initialization data. */
    public final MediaFormat2 toFormat(byte[] streamMarkerAndInfoBlock, MetadataList metadata) {
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = "audio/flac";
        builder.maxInputSize = this.maxFrameSize > 0 ? this.maxFrameSize : -1;
        builder.channelCount = this.channels;
        builder.sampleRate = this.sampleRate;
        builder.initializationData = Collections.singletonList(streamMarkerAndInfoBlock);
        builder.metadata = metadata;
        return builder.build();
    }

    public final ChunkSource withSeekTable(SeekTable2 seekTable) {
        return new ChunkSource(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate,
                this.channels, this.bitsPerSample, this.totalSamples, seekTable);
    }

    /** The frame-header code of a sample rate (FLAC format, "Sample rate" of FRAME_HEADER). */
    public static int sampleRateLookupKey(int sampleRate) {
        switch (sampleRate) {
            case 88200: return 1;
            case 176400: return 2;
            case 192000: return 3;
            case 8000: return 4;
            case 16000: return 5;
            case 22050: return 6;
            case 24000: return 7;
            case 32000: return 8;
            case 44100: return 9;
            case 48000: return 10;
            case 96000: return 11;
            default: return -1;
        }
    }

    /** The frame-header code of a sample size (FLAC format, "Sample size in bits" of FRAME_HEADER). */
    public static int bitsPerSampleLookupKey(int bitsPerSample) {
        switch (bitsPerSample) {
            case 8: return 1;
            case 12: return 2;
            case 16: return 4;
            case 20: return 5;
            case 24: return 6;
            default: return -1;
        }
    }
}
