/*
 * Splits a video elementary stream into samples and derives its track format from the first
 * complete sequence header. The whole input is appended to the track output as it arrives, and
 * `consume` scans it for start codes, so samples are described only by metadata: time, flags, size
 * and offset, measured against the running byte total. The header bytes, and optionally a user
 * data unit, are gathered across buffer boundaries before they are parsed. `initTrack` must run
 * before `consume`, and `reset` clears the scan state between discontinuous inputs.
 */
package app.core2;

import android.util.Pair;

import app.stringtable.MessageBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

/**
 * Reads a video elementary stream: outputs the format parsed from its sequence header and the
 * metadata of each sample found between picture start codes.
 */
public final class VideoStreamReader implements StreamParser {

    /**
     * Frame rates corresponding to frame rate code values in the sequence header.
     */
    public static final double[] FRAME_RATES = {
            24d / 1.001,
            24,
            25,
            30d / 1.001,
            30,
            50,
            60d / 1.001,
            60
    };

    /**
     * Partial start code prefix state carried between calls, so a start code split across two
     * buffers is still found.
     */
    public final boolean [] prefixFlags;
    public final TaggedBuffer userDataBuffer;
    public final ByteReader userDataScratch;
    public final OutputSink sink;

    public String mimeType;
    public TrackOutput trackOutput;

    public boolean hasFormat;
    /**
     * Collects the sequence header bytes; its `bitOffset` is reused to hold the header length at
     * which an extension was appended, and nonzero means the extension is already in.
     */
    public final NalUnitWriter sequenceHeader;

    /**
     * Running count of every byte passed to `consume`; sample start offsets and sizes are computed
     * against it.
     */
    public long totalBytes;
    public long frameDuration;
    public boolean pendingPicture;
    public boolean gopStarted;
    public boolean hasFrame;
    public long pendingTimeUs;
    public long frameTimeUs;
    public long frameStartOffset;

    /**
     * @param sink receives the user data, or null if user data is not to be read.
     */
    public VideoStreamReader(OutputSink sink) {
        this.sink = sink;
        prefixFlags = new boolean[4];
        sequenceHeader = new NalUnitWriter();
        if (sink != null) {
            userDataBuffer = new TaggedBuffer(178);
            userDataScratch = new ByteReader();
        } else {
            userDataBuffer = null;
            userDataScratch = null;
        }
        // -9223372036854775807L marks a timestamp as unset throughout this class.
        pendingTimeUs = -9223372036854775807L;
        frameTimeUs = -9223372036854775807L;
    }

    @Override
    public void initTrack(RequestHandler4 extractorOutput, TimestampState idGenerator) {
        // The id generator is advanced and started before its label and value are read; the track
        // is looked up with that value.
        idGenerator.advance();
        idGenerator.ensureStarted();
        mimeType = idGenerator.label;
        idGenerator.ensureStarted();
        trackOutput = extractorOutput.lookup(idGenerator.value, 2);
        if (sink != null) {
            sink.initTracks(extractorOutput, idGenerator);
        }
    }

    @Override
    public void reset() {
        // `hasFormat`, `pendingPicture` and `gopStarted` are left as they are, so a format already
        // output is not parsed again after a reset.
        NalParser.resetFlags(prefixFlags);
        sequenceHeader.enabled = false;
        sequenceHeader.position = 0;
        sequenceHeader.bitOffset = 0;
        if (userDataBuffer != null) {
            userDataBuffer.reset();
        }
        totalBytes = 0;
        hasFrame = false;
        pendingTimeUs = -9223372036854775807L;
        frameTimeUs = -9223372036854775807L;
    }

    @Override
    public void setPendingTimeUs(long pendingTimeUs, int timestampBehavior) {
        // `timestampBehavior` is ignored; only the time is kept, for the next sample that starts.
        this.pendingTimeUs = pendingTimeUs;
    }

    @Override
    public void onFinished() {
        // Do nothing
    }

    @Override
    public void consume(ByteReader data) {
        // Fails if `initTrack` has not yet created the track output.
        CodecUtil.checkNotNull(trackOutput);
        int offset = data.position;
        int start = offset;
        int limit = data.limit;
        byte[] dataArray = data.data;

        totalBytes += limit - offset;
        // The bytes go to the track output before any scanning, so a sample's bytes are already
        // written by the time its metadata is emitted at the next qualifying start code.
        trackOutput.appendFromBuffer(data, limit - offset);

        while (true) {
            // Scan forwards for a start code.
            offset = NalParser.findStartCode(data.data, offset, limit, prefixFlags);
            if (offset == limit) {
                // We've scanned to the end of the data.
                if (!hasFormat) {
                    sequenceHeader.write(dataArray, start, limit);
                }
                if (userDataBuffer != null) {
                    userDataBuffer.append(dataArray, start, limit);
                }
                return;
            }

            // The start code value is the byte after the three prefix bytes at `offset`.
            int startCodeValue = data.data[offset + 3] & 0xFF;
            int bytesWrittenPastPosition = limit - offset;
            int startCodeOffset = offset - start;
            // A negative `startCodeOffset` means the prefix began in the previous buffer, so that
            // many prefix bytes were already written to the header and user data buffers and must
            // be taken back.
            int bytesWrittenPastStartCode = startCodeOffset < 0 ? -startCodeOffset : 0;

            if (!hasFormat) {
                if (startCodeOffset > 0) {
                    // The start code is at least partially in this buffer, write the preceding data
                    // to the sequenceHeader.
                    sequenceHeader.write(dataArray, start, offset);
                }
                // Collect the sequence header and an extension directly after it; the header is
                // complete at the next other start code.
                boolean headerComplete;
                if (sequenceHeader.enabled) {
                    // Drops the prefix bytes written before the start code was recognised, leaving
                    // `position` at the header's true end.
                    int headerLength = sequenceHeader.position -= bytesWrittenPastStartCode;
                    // Ends the header at the first start code that follows it, unless that code is
                    // 181 and no extension has been taken yet; in that case the extension is
                    // appended and its start index is recorded.
                    if (sequenceHeader.bitOffset != 0 || startCodeValue != 181) {
                        sequenceHeader.enabled = false;
                        headerComplete = true;
                    } else {
                        sequenceHeader.bitOffset = headerLength;
                        sequenceHeader.write(NalUnitWriter.startCode, 0, 3);
                        headerComplete = false;
                    }
                } else {
                    if (startCodeValue == 179) {
                        sequenceHeader.enabled = true;
                    }
                    sequenceHeader.write(NalUnitWriter.startCode, 0, 3);
                    headerComplete = false;
                }
                if (headerComplete) {
                    // We have written the entire sequence header. Read the sequence header.
                    Objects.requireNonNull(mimeType);
                    byte[] sequenceHeaderDataBuffer = Arrays.copyOf(sequenceHeader.buffer, sequenceHeader.position);

                    // Read width, height, and aspect ratio.
                    int byte0 = sequenceHeaderDataBuffer[4] & 0xFF; // Skip start code prefix + start code.
                    int byte1 = sequenceHeaderDataBuffer[5] & 0xFF;
                    int byte2 = sequenceHeaderDataBuffer[6] & 0xFF;
                    // Width and height are 12 bits each across bytes 4 to 6, e.g. bytes 0x2D,
                    // 0x02, 0x40 give 720 by 576.
                    int displayHorizontalSize = (byte0 << 4) | (byte1 >> 4);
                    int displayVerticalSize = ((byte1 & 0x0F) <<  8) | byte2;
                    int pixelWidthHeightRatioCode = (sequenceHeaderDataBuffer[7] & 0xF0) >> 4;
                    float pixelWidthHeightRatio;
                    switch (pixelWidthHeightRatioCode) {
                        case 0x02:
                            // Converts the display ratio into a pixel ratio, e.g. code 3 at 720 by
                            // 576 gives 576·16 / (720·9) ≈ 1.42.
                            pixelWidthHeightRatio = displayVerticalSize * 4f / (displayHorizontalSize * 3);
                            break;
                        case 0x03:
                            pixelWidthHeightRatio = displayVerticalSize * 16f / (displayHorizontalSize * 9);
                            break;
                        case 0x04:
                            pixelWidthHeightRatio = displayVerticalSize * 121f / (displayHorizontalSize * 100);
                            break;
                        default:
                            pixelWidthHeightRatio = 1;
                    }

                    // Construct and output the format.
                    FormatBuilder builder = new FormatBuilder();
                    builder.id = mimeType;
                    builder.containerMimeType = MessageBuilder.resolve("", "");
                    builder.width = displayHorizontalSize;
                    builder.height = displayVerticalSize;
                    builder.pixelAspectRatio = pixelWidthHeightRatio;
                    builder.initializationData = Collections.singletonList(sequenceHeaderDataBuffer);
                    MediaFormat2 format = new MediaFormat2(builder);

                    long frameDurationUs = 0;
                    // The low nibble is a 1-based index; a value of 0, or one above 8, leaves the
                    // duration at 0.
                    int frameRateCodeIndex = (sequenceHeaderDataBuffer[7] & 0x0F) - 1;
                    if (0 <= frameRateCodeIndex && frameRateCodeIndex < FRAME_RATES.length) {
                        double frameRate = FRAME_RATES[frameRateCodeIndex];
                        int extensionStartIndex = sequenceHeader.bitOffset;
                        // Reads the numerator and denominator bits from the byte 9 bytes past
                        // `bitOffset`, and scales the rate only when they differ. With N=1 and D=0
                        // the rate doubles. Code 4 with equal N and D gives 30/1.001 fps, so the
                        // frame duration is 33366 µs.
                        int frameRateExtensionN = (sequenceHeaderDataBuffer[extensionStartIndex + 9] & 0x60) >> 5;
                        int frameRateExtensionD = sequenceHeaderDataBuffer[extensionStartIndex + 9] & 0x1F;
                        if (frameRateExtensionN != frameRateExtensionD) {
                            frameRate *= (double) (frameRateExtensionN + 1) / (frameRateExtensionD + 1);
                        }
                        frameDurationUs = (long) (1E06 / frameRate);
                    }

                    Pair<MediaFormat2, Long> result = Pair.create(format, frameDurationUs);
                    trackOutput.format(result.first);
                    frameDuration = result.second;
                    hasFormat = true;
                }
            }

            if (userDataBuffer != null) {
                int bytesToCheck = 0;
                if (startCodeOffset > 0) {
                    // The start code is at least partially in this buffer.
                    userDataBuffer.append(dataArray, start, offset);
                } else {
                    // The start code began before this buffer.
                    bytesToCheck = -startCodeOffset;
                }
                // Only when `rollback` reports a completed unit is it unescaped and handed to the
                // sink, stamped with the current frame time.
                if (userDataBuffer.rollback(bytesToCheck)) {
                    // Unescape the completed unit and pass it to the sink.
                    int unescapedSize = NalParser.removeEmulationPrevention(userDataBuffer.data, userDataBuffer.position);
                    userDataScratch.setData(userDataBuffer.data, unescapedSize);
                    sink.consumeUserData(frameTimeUs, userDataScratch);
                }
                if (startCodeValue == 178) {
                    // A new unit is started only when the byte two past `offset` is 1.
                    if (data.data[offset + 2] == 1) {
                        // Begin collecting a new user data unit.
                        userDataBuffer.start(178);
                    }
                }
            }

            if (startCodeValue == 0 || startCodeValue == 179) {
                int headerBytesAvailable = limit - offset;
                if (pendingPicture && hasFormat && frameTimeUs != -9223372036854775807L) {
                    int bufferFlags = gopStarted ? 1 : 0;
                    // Size is the bytes from the frame start up to this start code: the running
                    // total minus the frame start, minus the bytes that lie past the start code.
                    int size = (int) (totalBytes - frameStartOffset) - bytesWrittenPastPosition;
                    trackOutput.sampleMetadata(frameTimeUs, bufferFlags, size, headerBytesAvailable, null);
                }
                // A new sample begins at the first frame, or after a picture. A 179 code after a
                // picture opens a sample, and the picture that follows joins it.
                if (!hasFrame || pendingPicture) {
                    frameStartOffset = totalBytes - bytesWrittenPastPosition;
                    // Uses the pending time if one was set, else the previous time plus the frame
                    // duration (100000 + 33366 = 133366), else leaves it unset.
                    frameTimeUs =
                            pendingTimeUs != -9223372036854775807L
                                    ? pendingTimeUs
                                    : frameTimeUs != -9223372036854775807L ? (frameTimeUs + frameDuration) : -9223372036854775807L;
                    gopStarted = false;
                    pendingTimeUs = -9223372036854775807L;
                    hasFrame = true;
                }
                pendingPicture = startCodeValue == 0;
            } else if (startCodeValue == 184) {
                // Marks the current sample with flag 1 when its metadata is emitted.
                gopStarted = true;
            }

            // Continue scanning right after the start code.
            start = offset + 3;
            // Scanning resumes after the three prefix bytes, and the bytes from here on count as
            // payload for the next write.
            offset = start;
        }
    }
}
