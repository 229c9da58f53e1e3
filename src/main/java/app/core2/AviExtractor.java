/*
 * Parses an AVI (RIFF) file as a state machine that does one step per read call. Each call returns
 * 0 to be called again, 1 when the caller must seek to the position written into seekPosition, or
 * -1 once the movi list has been read to its end. States 0 to 2 check the RIFF and hdrl headers
 * and build one DeliveryPacket reader per usable stream. State 3 finds the movi list, states 4 and
 * 5 load the idx1 keyframe index, and state 6 copies sample chunks to the track outputs. Steps ask
 * for moves by setting pendingSeekPosition, which the next read call applies before anything else.
 */
package app.core2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stringtable.MessageBuilder;

public final class AviExtractor implements MediaTrack {
    private static final int FOURCC_HDRL = 1819436136;
    private static final int FOURCC_LIST = 1414744396;
    private static final int FOURCC_RIFF = 1179011410;
    private static final int FOURCC_MOVI = 1769369453;
    private static final int FOURCC_JUNK = 1263424842;
    private static final int FOURCC_IDX1 = 829973609;
    private static final int FOURCC_AVI = 541677121;
    /**
     * Set once a seek map has been handed to output, so state 3 does not send another one or
     * re-scan for the index when it meets the movi header again.
     */
    public boolean seekMapOutput;
    /**
     * Current parsing step, 0 to 6; any value above 5 falls into the chunk-reading default branch
     * of read.
     */
    public int state;
    /**
     * Byte size of the idx1 payload, found in state 4 and used to size the buffer in state 5.
     */
    public int indexSize;
    /**
     * Absolute position that the next read call moves to, by seeking or skipping; -1 means no move
     * is pending.
     */
    public long pendingSeekPosition;
    /**
     * Twelve bytes hold a chunk id, a chunk size and a list type, the largest header read at once.
     */
    public final ByteReader scratch = new ByteReader(12);
    public final ResolveRequest chunkHeader = new ResolveRequest();
    /**
     * Stream whose chunk payload is being copied across calls; null between chunks.
     */
    public DeliveryPacket currentReader;
    /**
     * Placeholder output until init supplies the real one.
     */
    public RequestHandler4 output = new EmptyOutput();
    public MainHeaderChunk mainHeader;
    /**
     * Empty until state 2 fills it, so getTrack matches nothing before the headers are parsed.
     */
    public DeliveryPacket[] readers = new DeliveryPacket[0];
    /**
     * Position recorded when the movi LIST header is met; -1 until then, which lets state 3 accept
     * the first list it finds.
     */
    public long moviStart = -1;
    /**
     * Set to moviStart plus the list size plus 8; reaching it ends reading.
     */
    public long moviEnd = -1;
    /**
     * hdrl list size from state 1; it counts the 4-byte list type, so state 2 reads listSize - 4
     * body bytes.
     */
    public int listSize = -1;
    /**
     * Starts at Long.MIN_VALUE + 1 and keeps that value until state 2 computes a duration.
     */
    public long durationUs = -9223372036854775807L;

    @Override
    public void init(RequestHandler4 extractorOutput) {
        // Restarts parsing from the RIFF header check and drops any pending move; read needs init
        // first so that tracks go to a real output.
        this.state = 0;
        this.output = extractorOutput;
        this.pendingSeekPosition = -1;
    }

    @Override
    public void onAppConfigUpdated(long pos, long timeUs) {
        // Repositions after a seek: a pending move and a half-read chunk are both dropped.
        this.pendingSeekPosition = -1;
        this.currentReader = null;
        for (DeliveryPacket chunk : this.readers) {
            chunk.currentChunkIndex = 0;
            if (chunk.keyFrameCount != 0) {
                // Streams with keyframes resume at the chunk index of the keyframe entry that
                // MediaUtil.searchFloor picks for pos; streams without keyframes restart at chunk
                // 0.
                chunk.currentChunkIndex = chunk.keyFrameIndices[MediaUtil.searchFloor(chunk.keyFrameOffsets, pos, true)];
            }
        }
        // Position 0 restarts at state 0 if no streams have been parsed yet, or at state 3 to find
        // the movi list again; any other position goes straight to chunk reading.
        this.state = pos == 0 ? this.readers.length == 0 ? 0 : 3 : 6;
    }

    @Override
    public boolean sniff(PeekableInput input) throws IOException {
        // Bytes 0 to 3 must be the RIFF id and bytes 8 to 11 the AVI form type; the size in bytes
        // 4 to 7 is skipped.
        input.readFullyOrEof(this.scratch.data, 0, 12, false);
        this.scratch.setPosition(0);
        if (this.scratch.readLittleEndianInt() != FOURCC_RIFF) {
            return false;
        }
        this.scratch.skipBytes(4);
        return this.scratch.readLittleEndianInt() == FOURCC_AVI;
    }

    @Override
    public int read(PeekableInput input, SqliteOpenHelper seekPosition) throws IOException {
        boolean seekRequired = false;
        // A pending move is applied before the state runs, so every state can simply set
        // pendingSeekPosition and return 0.
        if (this.pendingSeekPosition != -1) {
            long pos = input.getPosition();
            // Far targets are reached by a seek, near ones by skipping.
            if (this.pendingSeekPosition < pos || this.pendingSeekPosition > pos + 262144) {
                // A target behind the reader, or more than 262144 bytes ahead, is returned to the
                // caller as a seek with result 1; otherwise the gap is skipped in place.
                seekPosition.position = this.pendingSeekPosition;
                seekRequired = true;
            } else {
                input.skipFully((int) (this.pendingSeekPosition - pos));
            }
        }
        // Cleared in both cases so each requested move is applied only once.
        this.pendingSeekPosition = -1;
        if (seekRequired) {
            return 1;
        }
        switch (this.state) {
            case 0:
                // Input that fails the RIFF/AVI check ends parsing with a ParseException2.
                if (sniff(input)) {
                    input.skipFully(12);
                    this.state = 1;
                    return 0;
                }
                throw ParseException2.create(MessageBuilder.get("", ""), null);
            case 1:
                // The header is peeked, not read, so the peek in state 2 of the list body carries
                // on right after these 12 bytes.
                input.peekFullyOrEof(this.scratch.data, 0, 12, false);
                this.scratch.setPosition(0);
                this.chunkHeader.id = this.scratch.readLittleEndianInt();
                this.chunkHeader.size = this.scratch.readLittleEndianInt();
                this.chunkHeader.listType = 0;
                if (this.chunkHeader.id != FOURCC_LIST) {
                    throw ParseException2.create(new StringBuilder().append(MessageBuilder.get("", "")).append(this.chunkHeader.id).toString(), null);
                }
                this.chunkHeader.listType = this.scratch.readLittleEndianInt();
                if (this.chunkHeader.listType != FOURCC_HDRL) {
                    throw ParseException2.create(new StringBuilder().append(MessageBuilder.get("", "")).append(this.chunkHeader.listType).toString(), null);
                }
                // A size under 4 cannot even hold the list type, and state 2 would then allocate a
                // negative buffer.
                if (this.chunkHeader.size < 4) {
                    throw ParseException2.create(new StringBuilder().append(MessageBuilder.get("", "")).append(this.chunkHeader.size).toString(), null);
                }
                this.listSize = this.chunkHeader.size;
                this.state = 2;
                return 0;
            case 2:
                ByteReader listHeader = new ByteReader(this.listSize - 4);
                input.peekFullyOrEof(listHeader.data, 0, this.listSize - 4, false);
                // The whole hdrl body is peeked into memory and parsed into a tree of child
                // chunks.
                AviDecMmi aviList = AviDecMmi.parse(FOURCC_HDRL, listHeader);
                if (aviList.listType == FOURCC_HDRL) {
                    MainHeaderChunk avihChunk = (MainHeaderChunk) aviList.getChild(MainHeaderChunk.class);
                    if (avihChunk == null) {
                        throw ParseException2.create(MessageBuilder.get("", ""), null);
                    }
                    this.mainHeader = avihChunk;
                    // Total frames times frame duration, for example 300 frames at 40000 µs gives
                    // 12,000,000 µs; an accepted stream below replaces this value.
                    this.durationUs = ((long) this.mainHeader.totalFrames) * this.mainHeader.frameDurationUs;
                    List<DeliveryPacket> chunks = new ArrayList<>();
                    List strl = aviList.children;
                    int strlCounter = 0;
                    int strlSize = strl.size();
                    for (int i = 0; i < strlSize; i++) {
                        CountProvider child = (CountProvider) strl.get(i);
                        // Only children whose count equals this value are handled as stream lists;
                        // all others are passed over.
                        if (child.getCount() == 1819440243) {
                            AviDecMmi strlChunk = (AviDecMmi) child;
                            // The counter moves on for every stream list, even one that gets
                            // skipped, so format ids and output lookup indices follow the stream's
                            // place in the list.
                            int streamIndex = strlCounter + 1;
                            StreamHeaderChunk strh = (StreamHeaderChunk) strlChunk.getChild(StreamHeaderChunk.class);
                            BoxTypeSource strf = (BoxTypeSource) strlChunk.getChild(BoxTypeSource.class);
                            DeliveryPacket chunk1 = null;
                            // A stream list without a stream header or a stream format is logged
                            // and yields no reader.
                            if (strh == null) {
                                Log2.warn(MessageBuilder.get("", ""), MessageBuilder.get("", ""));
                            } else if (strf == null) {
                                Log2.warn(MessageBuilder.get("", ""), MessageBuilder.get("", ""));
                            } else {
                                // Per-stream duration comes from strh.length, with scale ×
                                // 1,000,000 as the multiplier and rate as the divisor.
                                long durationUs = MediaUtil.scaleTimestamp(strh.length, strh.scale * 1000000L, strh.rate);
                                MediaFormat2 format = strf.delegate;
                                FormatBuilder formatBuilder = new FormatBuilder(format);
                                formatBuilder.id = Integer.toString(strlCounter);
                                // A zero buffer size keeps the maxInputSize carried over from the
                                // stream format.
                                if (strh.bufferSize != 0) {
                                    formatBuilder.maxInputSize = strh.bufferSize;
                                }
                                StreamNameChunk strn = (StreamNameChunk) strlChunk.getChild(StreamNameChunk.class);
                                if (strn != null) {
                                    formatBuilder.label = strn.name;
                                }
                                // Only track types 1 and 2 get an output and a reader; -1 or any
                                // other type leaves chunk1 null.
                                int trackType = MimeTypeUtil.getTrackType(format.sampleMimeType);
                                switch (trackType) {
                                    case -1:
                                        chunk1 = null;
                                        break;
                                    case 1:
                                    case 2:
                                        if (trackType == 1) {
                                            trackType = 1;
                                        } else {
                                            trackType = 2;
                                        }
                                        TrackOutput trackOutput = this.output.lookup(strlCounter, trackType);
                                        trackOutput.format(new MediaFormat2(formatBuilder));
                                        chunk1 = new DeliveryPacket(strlCounter, trackType, durationUs, strh.length, trackOutput);
                                        // Each accepted stream overwrites the extractor duration,
                                        // so the last accepted stream sets it.
                                        this.durationUs = durationUs;
                                        break;
                                }
                            }
                            if (chunk1 != null) {
                                chunks.add(chunk1);
                            }
                            strlCounter = streamIndex;
                        }
                    }
                    this.readers = (DeliveryPacket[]) chunks.toArray(new DeliveryPacket[0]);
                    // Called only after every track output has been looked up and given its
                    // format.
                    this.output.start();
                    this.state = 3;
                    return 0;
                }
                throw ParseException2.create(new StringBuilder().append(MessageBuilder.get("", "")).append(aviList.listType).toString(), null);
            case 3:
                // Runs on the first search for the movi list, and again whenever the reader has
                // come back to moviStart.
                if (this.moviStart == -1 || input.getPosition() == this.moviStart) {
                    input.readFullyOrEof(this.scratch.data, 0, 12, false);
                    input.resetPeekPosition();
                    this.scratch.setPosition(0);
                    this.chunkHeader.id = this.scratch.readLittleEndianInt();
                    this.chunkHeader.size = this.scratch.readLittleEndianInt();
                    this.chunkHeader.listType = 0;
                    int listType = this.scratch.readLittleEndianInt();
                    // A further RIFF header is stepped over so the search can go on inside it.
                    if (this.chunkHeader.id == FOURCC_RIFF) {
                        input.skipFully(12);
                        return 0;
                    } else if (this.chunkHeader.id == FOURCC_LIST && listType == FOURCC_MOVI) {
                        this.moviStart = input.getPosition();
                        // The 8 added bytes cover the list's own id and size fields, which its
                        // size does not count.
                        this.moviEnd = (this.moviStart + ((long) this.chunkHeader.size)) + 8;
                        if (!this.seekMapOutput) {
                            MainHeaderChunk avih = this.mainHeader;
                            // When this header flag bit is set, the idx1 index is searched for
                            // after the movi list before any samples are read.
                            if ((avih.flags & 16) == 16) {
                                this.state = 4;
                                this.pendingSeekPosition = this.moviEnd;
                                return 0;
                            }
                            // Without that flag bit, a FixedSeekMap with the known duration is
                            // sent instead of an indexed one.
                            this.output.handle(new FixedSeekMap(this.durationUs, 0));
                            this.seekMapOutput = true;
                        }
                        this.pendingSeekPosition = input.getPosition() + 12;
                        this.state = 6;
                        return 0;
                    } else {
                        // Any other top-level chunk is passed over: its payload plus its 8-byte
                        // header.
                        this.pendingSeekPosition = (input.getPosition() + ((long) this.chunkHeader.size)) + 8;
                        return 0;
                    }
                }
                // Positioned somewhere else, the reader is sent back to moviStart first.
                this.pendingSeekPosition = this.moviStart;
                return 0;
            case 4:
                // Only the id and size are peeked; a non-idx1 chunk is then jumped over by ckSize2
                // bytes from the current position while the state stays at 4.
                input.peekFullyOrEof(this.scratch.data, 0, 8, false);
                this.scratch.setPosition(0);
                int ckId = this.scratch.readLittleEndianInt();
                int ckSize2 = this.scratch.readLittleEndianInt();
                if (ckId == FOURCC_IDX1) {
                    // A negative size is rejected because state 5 uses it as a buffer length.
                    if (ckSize2 < 0) {
                        throw ParseException2.create(new StringBuilder().append(MessageBuilder.get("", "")).append(ckSize2).toString(), null);
                    }
                    this.state = 5;
                    this.indexSize = ckSize2;
                } else {
                    this.pendingSeekPosition = input.getPosition() + ((long) ckSize2);
                }
                return 0;
            case 5:
                ByteReader idx1Wrapper = new ByteReader(this.indexSize);
                input.peekFullyOrEof(idx1Wrapper.data, 0, this.indexSize, false);
                long offset = 0;
                // The first entry's offset field, bytes 8 to 11, decides the base: if it is at
                // most moviStart, moviStart + 8 is added to every offset, otherwise offsets are
                // used unchanged.
                if (idx1Wrapper.limit - idx1Wrapper.position >= 16) {
                    idx1Wrapper.skipBytes(8);
                    boolean isAbsolute = idx1Wrapper.readLittleEndianInt() <= this.moviStart;
                    // Steps back 12 bytes so the loop below starts at the first entry.
                    idx1Wrapper.setPosition(idx1Wrapper.position - 12);
                    if (isAbsolute) {
                        offset = this.moviStart + 8;
                    }
                }
                // Each entry is 16 bytes: chunk id, flags, offset and a size that is not used;
                // trailing bytes under 16 are ignored.
                while (idx1Wrapper.limit - idx1Wrapper.position >= 16) {
                    int trackId = idx1Wrapper.readLittleEndianInt();
                    int flags = idx1Wrapper.readLittleEndianInt();
                    long chunkOffset = ((long) idx1Wrapper.readLittleEndianInt()) + offset;
                    idx1Wrapper.readLittleEndianInt();
                    DeliveryPacket track = getTrack(trackId);
                    if (track != null) {
                        // Entries with flag bit 16 become keyframes, storing both the byte offset
                        // and the chunk ordinal within that stream; for example, a flagged third
                        // chunk of a stream stores index 2.
                        if ((flags & 16) == 16) {
                            // Full arrays are grown to length × 3 / 2 before the next keyframe is
                            // stored.
                            if (track.keyFrameCount == track.keyFrameIndices.length) {
                                track.keyFrameOffsets = Arrays.copyOf(track.keyFrameOffsets, track.keyFrameOffsets.length * 3 / 2);
                                track.keyFrameIndices = Arrays.copyOf(track.keyFrameIndices, track.keyFrameIndices.length * 3 / 2);
                            }
                            track.keyFrameOffsets[track.keyFrameCount] = chunkOffset;
                            track.keyFrameIndices[track.keyFrameCount] = track.indexedChunkCount;
                            track.keyFrameCount++;
                        }
                        track.indexedChunkCount++;
                    }
                }
                for (DeliveryPacket track2 : this.readers) {
                    // Trimmed to the real count, so later binary searches and seeks only see
                    // entries that were filled.
                    track2.keyFrameOffsets = Arrays.copyOf(track2.keyFrameOffsets, track2.keyFrameCount);
                    track2.keyFrameIndices = Arrays.copyOf(track2.keyFrameIndices, track2.keyFrameCount);
                }
                this.seekMapOutput = true;
                this.output.handle(new CompositeSeekMap(this, this.durationUs));
                this.state = 6;
                // With the index loaded, reading starts again at the movi list.
                this.pendingSeekPosition = this.moviStart;
                return 0;
            default:
                // Input at or past moviEnd ends extraction with -1.
                if (input.getPosition() >= this.moviEnd) {
                    return -1;
                }
                if (this.currentReader != null) {
                    DeliveryPacket currentTrackChunk = this.currentReader;
                    // The track output may take fewer bytes than asked; the rest stays in
                    // bytesRemaining for the next call.
                    currentTrackChunk.bytesRemaining -= currentTrackChunk.trackOutput.readSampleFromInput(input, currentTrackChunk.bytesRemaining, false);
                    boolean endOfChunk = currentTrackChunk.bytesRemaining == 0;
                    if (endOfChunk) {
                        if (currentTrackChunk.chunkSize > 0) {
                            // Sample metadata is written only once the whole chunk has been
                            // copied; the sample is flagged 1 when its chunk ordinal is among the
                            // keyframe indices, which the binary search needs in ascending order,
                            // as the index loop stores them.
                            currentTrackChunk.trackOutput.sampleMetadata(currentTrackChunk.timeForSample(currentTrackChunk.currentChunkIndex), Arrays.binarySearch(currentTrackChunk.keyFrameIndices, currentTrackChunk.currentChunkIndex) >= 0 ? 1 : 0, currentTrackChunk.chunkSize, 0, null);
                        }
                        // Empty chunks write no sample but still move the chunk ordinal on, so
                        // ordinals stay in step with the index.
                        currentTrackChunk.currentChunkIndex++;
                    }
                    if (endOfChunk) {
                        this.currentReader = null;
                    }
                    return 0;
                }
                // Chunks are aligned to even offsets.
                if ((input.getPosition() & 1) == 1) {
                    input.skipFully(1);
                }
                input.readFullyOrEof(this.scratch.data, 0, 12, false);
                this.scratch.setPosition(0);
                int ckIdInner = this.scratch.readLittleEndianInt();
                if (ckIdInner == FOURCC_LIST) {
                    this.scratch.setPosition(8);
                    // A nested LIST is entered rather than skipped: 12 bytes for a movi list, 8
                    // for any other, so its children are read next.
                    input.skipFully(this.scratch.readLittleEndianInt() == FOURCC_MOVI ? 12 : 8);
                    input.resetPeekPosition();
                    return 0;
                }
                int ckSizeInner = this.scratch.readLittleEndianInt();
                if (ckIdInner == FOURCC_JUNK) {
                    // JUNK padding is jumped over, payload plus its 8-byte header.
                    this.pendingSeekPosition = (input.getPosition() + ((long) ckSizeInner)) + 8;
                    return 0;
                }
                // Consumes the 8-byte chunk header so the sample copy starts at the payload.
                input.skipFully(8);
                input.resetPeekPosition();
                DeliveryPacket chunk = getTrack(ckIdInner);
                if (chunk == null) {
                    // Chunks for streams that have no reader are skipped by their payload size.
                    this.pendingSeekPosition = input.getPosition() + ((long) ckSizeInner);
                    return 0;
                }
                chunk.chunkSize = ckSizeInner;
                chunk.bytesRemaining = ckSizeInner;
                this.currentReader = chunk;
                return 0;
        }
    }

    /**
     * Returns the first reader whose chunkId or altChunkId equals the given id, in readers order,
     * or null when none match, as happens before state 2.
     */
    public DeliveryPacket getTrack(int trackId) {
        for (DeliveryPacket currentChunk : this.readers) {
            if (currentChunk.chunkId == trackId || currentChunk.altChunkId == trackId) {
                return currentChunk;
            }
        }
        return null;
    }
}
