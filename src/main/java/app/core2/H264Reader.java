/*
 * Reads a video elementary stream split by 00 00 01 start-code prefixes. Every byte is passed
 * straight to the track output, and sample boundaries, timestamps and the track format are derived
 * by scanning for those prefixes. Until the format is written, the header units beginning at start
 * code value 176 are gathered in seiBuffer until a 179 or 181 unit follows. They are then parsed
 * bit by bit into width, height and pixel aspect ratio. Units tagged 178 are collected in
 * auxReader and handed to the section reader. createTrack must run before consume, and reset
 * clears the per-stream state.
 */
package app.core2;

import app.stringtable.MessageBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public final class H264Reader implements SectionReader {
    /**
     * Pixel aspect ratios indexed by the 4-bit aspect code: code 0 gives 1.0, code 2 gives 12/11
     * and code 3 gives 10/11. Codes 7 to 14 fall outside the table, and code 15 means an explicit
     * ratio follows.
     */
    public static final float[] ASPECT_RATIOS = {1.0f, 1.0f, 1.0909091f, 0.90909094f, 1.4545455f, 1.2121212f, 1.0f};
    public FrameState frameState;
    /**
     * Running count of all bytes consumed since the last reset; it turns buffer offsets into
     * stream positions.
     */
    public long totalBytes;
    public String trackId;
    public TrackOutput output;
    public final SectionHandler sectionReader;
    public final ByteReader scratch;
    /**
     * Partial-prefix state for findStartCode, kept so that a prefix split across two consume calls
     * is still found.
     */
    public final boolean[] prefixFlags;
    public final NalUnitBuffer seiBuffer;
    public final TaggedBuffer auxReader;
    /**
     * Timestamp given to the next sample; -9223372036854775807 marks it as unset.
     */
    public long timeUs;
    /**
     * Once true, header collection stops and samples may be emitted.
     */
    public boolean formatWritten;

    public H264Reader(SectionHandler sectionReader) {
        this.sectionReader = sectionReader;
        prefixFlags = new boolean[4];
        seiBuffer = new NalUnitBuffer();
        timeUs = -9223372036854775807L;
        // auxReader collects only units tagged 178.
        auxReader = new TaggedBuffer(178);
        scratch = new ByteReader();
    }

    @Override
    public void seek(long timeUs, int flags) {
        // The unset sentinel is ignored, so the previous timestamp is kept.
        if (timeUs != -9223372036854775807L) {
            this.timeUs = timeUs;
        }
    }

    @Override
    public void createTrack(RequestHandler4 extractorOutput, TimestampState idGenerator) {
        // The generator must be advanced before its label and value are read, because
        // ensureStarted throws otherwise. The output lookup uses type argument 2.
        idGenerator.advance();
        idGenerator.ensureStarted();
        trackId = idGenerator.label;
        idGenerator.ensureStarted();
        output = extractorOutput.lookup(idGenerator.value, 2);
        frameState = new FrameState(output);
        sectionReader.init(extractorOutput, idGenerator);
    }

    @Override
    public void consume(ByteReader data) {
        // Both fields are set by createTrack, so calling consume before it fails here.
        Assertions.checkNotNull(frameState);
        Assertions.checkNotNull(output);
        int position = data.position;
        int limit = data.limit;
        byte[] buffer = data.data;
        totalBytes += (long) (limit - position);
        // All input goes to the output up front; sampleMetadata later marks how many of those
        // bytes form each sample.
        output.appendFromBuffer(data, limit - position);
        while (true) {
            int startCodePosition = NalParser.findStartCode(buffer, position, limit, prefixFlags);
            // No further start code exists, so the tail is buffered in every collector and the
            // next call continues from the saved prefix state.
            if (startCodePosition == limit) {
                if (!formatWritten) {
                    seiBuffer.appendBytes(buffer, position, limit);
                }
                frameState.append(buffer, position, limit);
                auxReader.append(buffer, position, limit);
                return;
            }
            // Offset of the byte just after the three-byte prefix, which holds the unit's value.
            int startCodeValueOffset = startCodePosition + 3;
            int nalType = data.data[startCodeValueOffset] & 0xff;
            // This is negative when the prefix began in the previous buffer; for example, -2 means
            // two prefix bytes were appended during the last call.
            int nalUnitLength = startCodePosition - position;
            if (!formatWritten) {
                if (nalUnitLength > 0) {
                    seiBuffer.appendBytes(buffer, position, startCodePosition);
                }
                int bytesWrittenPastPosition = nalUnitLength < 0 ? -nalUnitLength : 0;
                NalUnitBuffer nalUnitBufferVar = this.seiBuffer;
                boolean found = false;
                // bytesWritten serves as the header parser's state. State 0 waits for 176, 1 needs
                // 181, 2 needs a value up to 31, and 3 needs one whose high nibble is 0x20. State
                // 4 collects until a 179 or 181 ends the header, and an unexpected value logs and
                // resets.
                switch (nalUnitBufferVar.bytesWritten) {
                    case 0:
                        if (nalType == 176) {
                            nalUnitBufferVar.bytesWritten = 1;
                            nalUnitBufferVar.isFilling = true;
                        }
                        // Each step appends the three prefix bytes, so the buffer keeps the start
                        // code of the unit whose payload arrives next.
                        nalUnitBufferVar.appendBytes(NalUnitBuffer.startCodePrefix, 0, 3);
                        break;
                    case 1:
                        if (nalType != 181) {
                            Log2.error(MessageBuilder.decode("", ""),
                                    MessageBuilder.decode("",
                                            ""));
                            nalUnitBufferVar.reset();
                        } else {
                            nalUnitBufferVar.bytesWritten = 2;
                        }
                        nalUnitBufferVar.appendBytes(NalUnitBuffer.startCodePrefix, 0, 3);
                        break;
                    case 2:
                        if (nalType > 31) {
                            Log2.error(MessageBuilder.decode("", ""),
                                    MessageBuilder.decode("",
                                            ""));
                            nalUnitBufferVar.reset();
                        } else {
                            nalUnitBufferVar.bytesWritten = 3;
                        }
                        nalUnitBufferVar.appendBytes(NalUnitBuffer.startCodePrefix, 0, 3);
                        break;
                    case 3:
                        if ((nalType & 240) != 32) {
                            Log2.error(MessageBuilder.decode("", ""),
                                    MessageBuilder.decode("",
                                            ""));
                            nalUnitBufferVar.reset();
                        } else {
                            // Records where this unit's prefix begins inside the buffer; parsing
                            // later starts at that offset.
                            nalUnitBufferVar.unused = nalUnitBufferVar.length;
                            nalUnitBufferVar.bytesWritten = 4;
                        }
                        nalUnitBufferVar.appendBytes(NalUnitBuffer.startCodePrefix, 0, 3);
                        break;
                    default:
                        if (nalType == 179 || nalType == 181) {
                            // Drops the terminating start code's prefix bytes that were already
                            // appended from the previous buffer, so the header ends exactly before
                            // it.
                            nalUnitBufferVar.length -= bytesWrittenPastPosition;
                            nalUnitBufferVar.isFilling = false;
                            found = true;
                        } else {
                            nalUnitBufferVar.appendBytes(NalUnitBuffer.startCodePrefix, 0, 3);
                        }
                        break;
                }
                if (found) {
                    // Parse the collected header to build the output format.
                    TrackOutput trackOutput = this.output;
                    NalUnitBuffer header = this.seiBuffer;
                    int headerOffset = header.unused;
                    String id = this.trackId;
                    Objects.requireNonNull(id);
                    // The copy becomes the format's initialization data, so later writes to
                    // seiBuffer cannot change it.
                    byte[] headerData = Arrays.copyOf(header.buffer, header.length);
                    BitReader reader = new BitReader(headerData, headerData.length);
                    Assertions.checkArgument(reader.bitOffset == 0);
                    // Jumps to the recorded unit, then past its three prefix bytes and value byte,
                    // to reach the first field.
                    reader.byteOffset += headerOffset;
                    reader.assertValidOffset();
                    Assertions.checkArgument(reader.bitOffset == 0);
                    reader.byteOffset += 4;
                    reader.assertValidOffset();
                    reader.skipBit();
                    reader.skipBits(8);
                    if (reader.readBit()) {
                        reader.skipBits(4);
                        reader.skipBits(3);
                    }
                    int aspectRatioInfo = reader.readBits(4);
                    float pixelRatio = 1.0f;
                    // Code 15 carries an explicit 8-bit width and height; for example, 16 and 11
                    // give about 1.4545. A zero height is logged, and the ratio stays 1.0.
                    if (aspectRatioInfo == 15) {
                        int parWidth = reader.readBits(8);
                        int parHeight = reader.readBits(8);
                        if (parHeight == 0) {
                            Log2.error(MessageBuilder.decode("", ""),
                                    MessageBuilder.decode("", ""));
                        } else {
                            pixelRatio = (float) parWidth / parHeight;
                        }
                    } else if (aspectRatioInfo < ASPECT_RATIOS.length) {
                        pixelRatio = ASPECT_RATIOS[aspectRatioInfo];
                    } else {
                        // Codes 7 to 14 are only logged, and the ratio stays 1.0.
                        Log2.error(MessageBuilder.decode("", ""),
                                MessageBuilder.decode("", ""));
                    }
                    // Optional parameter block whose fields are all skipped: 3 bits, then 79 more
                    // when its inner flag is set.
                    if (reader.readBit()) {
                        reader.skipBits(2);
                        reader.skipBits(1);
                        if (reader.readBit()) {
                            reader.skipBits(15);
                            reader.skipBit();
                            reader.skipBits(15);
                            reader.skipBit();
                            reader.skipBits(15);
                            reader.skipBit();
                            reader.skipBits(3);
                            reader.skipBits(11);
                            reader.skipBit();
                            reader.skipBits(15);
                            reader.skipBit();
                        }
                    }
                    // A nonzero 2-bit value is only logged, and parsing continues as though it
                    // were zero.
                    if (reader.readBits(2) != 0) {
                        Log2.error(MessageBuilder.decode("", ""),
                                MessageBuilder.decode("",
                                        ""));
                    }
                    reader.skipBit();
                    int timeResolution = reader.readBits(16);
                    reader.skipBit();
                    if (reader.readBit()) {
                        if (timeResolution == 0) {
                            Log2.error(MessageBuilder.decode("",
                                    ""), MessageBuilder.decode("", ""));
                        } else {
                            // A fixed increment is coded in as many bits as resolution minus one
                            // needs. For example, 30 gives 29 (binary 11101), so 5 bits are
                            // skipped; a resolution of 1 needs 0 bits.
                            timeResolution--;
                            int bitCount = 0;
                            for (; timeResolution > 0; timeResolution >>= 1) {
                                bitCount++;
                            }
                            reader.skipBits(bitCount);
                        }
                    }
                    reader.skipBit();
                    // 13-bit width and height, each followed by a marker bit.
                    int width = reader.readBits(13);
                    reader.skipBit();
                    int height = reader.readBits(13);
                    reader.skipBit();
                    reader.skipBit();
                    FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.id = id;
                    formatBuilder.sampleMimeType = MessageBuilder.decode("", "");
                    formatBuilder.width = width;
                    formatBuilder.height = height;
                    formatBuilder.pixelAspectRatio = pixelRatio;
                    formatBuilder.initializationData = Collections.singletonList(headerData);
                    trackOutput.format(new MediaFormat2(formatBuilder));
                    formatWritten = true;
                }
            }
            // The frame tracker receives the bytes of the unit just finished.
            frameState.append(buffer, position, startCodePosition);
            TaggedBuffer userData = this.auxReader;
            int bytesAlreadyPassed;
            // bytesAlreadyPassed counts prefix bytes of the new start code that were already
            // appended, for example 2 when nalUnitLength is -2. rollback receives it and reports
            // whether a collected unit is complete.
            if (nalUnitLength > 0) {
                userData.append(buffer, position, startCodePosition);
                bytesAlreadyPassed = 0;
            } else {
                bytesAlreadyPassed = -nalUnitLength;
            }
            if (this.auxReader.rollback(bytesAlreadyPassed)) {
                TaggedBuffer completed = this.auxReader;
                // Removes emulation prevention bytes in place and returns the shortened length
                // used to fill the scratch reader.
                int unescapedLength = NalParser.removeEmulationPrevention(completed.data, completed.position);
                ByteReader userDataReader = this.scratch;
                int sdkInt = MediaUtil.SDK_INT;
                userDataReader.setData(this.auxReader.data, unescapedLength);
                this.sectionReader.consume(this.timeUs, this.scratch);
            }
            if (nalType == 178) {
                // Collection starts only when the third prefix byte is 1.
                if (data.data[startCodePosition + 2] == 1) {
                    this.auxReader.start(178);
                }
                nalType = 178;
            }
            int bytesToEnd = limit - startCodePosition;
            long total = this.totalBytes;
            FrameState state = this.frameState;
            // Stream offset of this start code. For example, 1000 bytes consumed in total with 50
            // from here to limit gives 950.
            long absolutePosition = total - bytesToEnd;
            boolean formatReady = this.formatWritten;
            // A sample ends at each new start code after a 182 unit once the format is known. Its
            // size is this offset minus samplePosition, for example 950 - 400 = 550, and
            // bytesToEnd tells the output how many appended bytes follow it.
            if (state.startCode == 182 && formatReady && state.readingSample) {
                long sampleTimeUs = state.sampleTimeUs;
                // A sample without a known timestamp gets no metadata.
                if (sampleTimeUs != -9223372036854775807L) {
                    long samplePosition = state.samplePosition;
                    int flags = state.keyframe ? 1 : 0;
                    state.output.sampleMetadata(sampleTimeUs, flags, (int) (absolutePosition - samplePosition), bytesToEnd, null);
                }
            }
            // After a 179 unit the start is kept, so a following 182 sample also spans the 179
            // unit.
            if (state.startCode != 179) {
                state.samplePosition = absolutePosition;
            }
            FrameState next = this.frameState;
            long pesTimeUs = this.timeUs;
            next.startCode = nalType;
            next.keyframe = false;
            boolean reading;
            // Only 179 and 182 units are read as part of a sample, and only 182 sets
            // lookingForType.
            if (nalType != 182) {
                if (nalType != 179) {
                    reading = false;
                } else {
                    nalType = 179;
                    reading = true;
                }
            } else {
                reading = true;
            }
            next.readingSample = reading;
            next.lookingForType = nalType == 182;
            next.bytesRead = 0;
            // The sample takes the timestamp last set by seek.
            next.sampleTimeUs = pesTimeUs;
            // Scanning resumes at the value byte, just past the prefix handled above.
            position = startCodeValueOffset;
        }
    }

    @Override
    public void reset() {
        // Clears partial prefixes, header collection, frame flags, the user-data collector, the
        // byte count and the timestamp, so the next consume starts a new stream; the frameState
        // object and the track remain.
        NalParser.resetFlags(prefixFlags);
        seiBuffer.reset();
        FrameState f = this.frameState;
        if (f != null) {
            f.readingSample = false;
            f.lookingForType = false;
            f.keyframe = false;
            f.startCode = -1;
        }
        auxReader.reset();
        totalBytes = 0L;
        timeUs = -9223372036854775807L;
    }

    @Override
    public void release() {
    }
}
