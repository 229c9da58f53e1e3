/*
 * Serves several callback roles chosen by kind and target. In its no-argument form it reads
 * consecutive ID3 tags from the start of an input. readTag peeks each 10-byte header into the
 * shared ByteReader held in target. It parses frames only until one tag yields TagMetadata and
 * skips the bodies of later tags. It then resets the peek position and skips past every tag byte
 * it counted. accept either calls onCreate with a Context or reports an ad error code, while
 * onSuccess and onFailure set and clear the loading flag on an AdLoadPipeline target.
 */
package app.core2;

import android.content.Context;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import app.remote2.AdErrorParcel;
import app.remote2.AdListener;
import app.stringtable.MessageBuilder;

public final class Id3TagReader
        implements EventCallback, Accepter, Callback2 {
    /**
     * kind selects the branch in accept. target is whatever object the invoked method casts it to:
     * a Context, AdErrorParcel, AdLoadPipeline, or the header ByteReader for readTag.
     */
    public final int kind;
    public final Object target;

    public Id3TagReader(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        try {
            // Only kind 2 has its own branch. Every other kind falls through to the ad-error path,
            // so target must then be an AdErrorParcel.
            switch (kind) {
                case 2: {
                    Context context = (Context) target;
                    ((LifecycleListener2) object).onCreate(context);
                    return;
                }
                default:
                    break;
            }
            AdErrorParcel errorParcel = (AdErrorParcel) target;
            ((AdListener) object).onAdError(errorParcel.code);
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves unchanged through the generic helper instead
            // of being wrapped.
            throw rethrow(th);
        }
    }

    /**
     * A successful result marks the target pipeline's settings as loading. onFailure clears the
     * same flag.
     */
    @Override
    public final void onSuccess(@NullableDecl Object obj) {
        RequestParcel requestParcel = (RequestParcel) obj;
        ((AdLoadPipeline) target).settings.setLoading(true);
    }

    /**
     * Form used by readTag: target is a 10-byte ByteReader that receives each tag header as it is
     * peeked.
     */
    public Id3TagReader() {
        this.kind = 0;
        this.target = new ByteReader(10);
    }

    /**
     * Returns null when no scanned tag parses. Input must sit where tags may start, because the
     * final skip counts from the reset peek position.
     */
    public final TagMetadata readTag(PeekableInput input, TagOptions options)
            throws IOException {
        TagMetadata metadata = null;
        int totalSize = 0;
        while (true) {
            int frameHeaderSize;
            try {
                byte[] headerData = ((ByteReader) target).data;
                DefaultExtractorInput extractorInput = (DefaultExtractorInput) input;
                frameHeaderSize = 10;
                // Running out of input before ten header bytes ends the scan. So does a header
                // that does not begin with the ID3 identifier checked below.
                extractorInput.readFullyOrEof(headerData, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            ((ByteReader) target).setPosition(0);
            // 4801587 is the "ID3" tag identifier
            if (((ByteReader) target).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ByteReader) target).skipBytes(3);
            int frameSize = ((ByteReader) target).readSynchsafeInt();
            // For example, a size of 1000 gives a tagLength of 1010. That is both the buffer size
            // when this tag is parsed and the amount added to totalSize.
            int tagLength = frameSize + 10;
            parseTag: {
                // Once metadata is set, later tags are only skipped by their size. If a parse
                // attempt leaves metadata null, the next tag found is parsed instead.
                if (metadata == null) {
                    byte[] tagData = new byte[tagLength];
                    // The header bytes already peeked are reused, so only the remaining frameSize
                    // bytes are read after them.
                    System.arraycopy(((ByteReader) target).data, 0, tagData, 0, 10);
                    ((DefaultExtractorInput) input).readFullyOrEof(tagData, 10, frameSize, false);
                    ArrayList frames = new ArrayList<>();
                    ByteReader byteRead = new ByteReader(tagData, tagLength);
                    int bytesLeft = byteRead.limit - byteRead.position;
                    boolean unsignedIntSizes = true;
                    PreferenceHolder header;
                    parseHeader: {
                        // Fewer than 10 bytes cannot hold a header, so this tag is given up with a
                        // logged error.
                        if (bytesLeft < 10) {
                            Log2.error(MessageBuilder.decode("", ""),
                                    MessageBuilder.decode("", ""));
                            header = null;
                        } else {
                            int id = byteRead.readUnsignedInt24();
                            if (id == 4801587) {
                                int majorVersion = byteRead.readUnsignedByte();
                                byteRead.skipBytes(1);
                                int flags = byteRead.readUnsignedByte();
                                int framesSize = byteRead.readSynchsafeInt();
                                // A version 2 tag with flag 0x40 set is rejected with a logged
                                // error.
                                if (majorVersion == 2) {
                                    if ((flags & 0x40) != 0) {
                                        Log2.error(MessageBuilder.decode("", ""),
                                                MessageBuilder.decode("", ""));
                                        header = null;
                                        break parseHeader;
                                    }
                                } else if (majorVersion == 3) {
                                    // In version 3 the extended header size is a plain int that
                                    // leaves out its own 4 bytes, so both are subtracted. For
                                    // example, a size of 6 removes 10 bytes from framesSize.
                                    if ((flags & 0x40) != 0) {
                                        int extendedHeaderSize = byteRead.readInt();
                                        byteRead.skipBytes(extendedHeaderSize);
                                        framesSize -= extendedHeaderSize + 4;
                                    }
                                } else {
                                    // Any major version other than 2, 3 or 4 is logged and
                                    // rejected.
                                    if (majorVersion != 4) {
                                        StringBuilder builder = new StringBuilder();
                                        Log2.error(com.applovin.exoplayer2.e.g.s_2.c("",
                                                "", builder, majorVersion, "", ""),
                                                builder.toString());
                                        header = null;
                                        break parseHeader;
                                    }
                                    if ((flags & 0x40) != 0) {
                                        // In version 4 the extended header size is synchsafe and
                                        // counts its own 4 bytes. So 4 fewer bytes are skipped,
                                        // and the full size is subtracted.
                                        int extendedHeaderSize = byteRead.readSynchsafeInt();
                                        byteRead.skipBytes(extendedHeaderSize - 4);
                                        framesSize -= extendedHeaderSize;
                                    }
                                    // Flag 0x10 marks a 10-byte footer, which is excluded from the
                                    // frame area.
                                    if ((flags & 0x10) != 0) {
                                        framesSize -= 10;
                                    }
                                }
                                // Whole-tag unsynchronisation from flag 0x80 is honoured only for
                                // versions below 4.
                                boolean unsynchronised = majorVersion < 4 && (flags & 0x80) != 0;
                                header = new PreferenceHolder(majorVersion, unsynchronised, framesSize);
                            } else {
                                Object[] args = {id};
                                Log2.error(MessageBuilder.decode("", ""),
                                        MessageBuilder.decode("", "")
                                        .concat(String.valueOf(String.format(MessageBuilder.decode("", ""),
                                        args))));
                                header = null;
                            }
                        }
                    }
                    if (header != null) {
                        int framesStart = byteRead.position;
                        if (header.version == 2) {
                            // Version 2 frames use 6-byte headers instead of 10.
                            frameHeaderSize = 6;
                        }
                        int framesSize = header.size;
                        if (header.unsynchronised) {
                            // Removing unsynchronisation can shrink the data, so the returned size
                            // replaces the declared one before the limit is set.
                            framesSize = FrameReader.desynchronize(byteRead, framesSize);
                        }
                        // Limiting the reader to the frame area keeps anything after it out of
                        // frame parsing.
                        byteRead.setLimit(framesStart + framesSize);
                        // The last argument picks how frame sizes are read. If the frames check
                        // out with false, that mode is used. Otherwise only version 4 gets a
                        // second try with true, which leaves unsignedIntSizes true. Any other
                        // failure logs and drops this tag.
                        if (!FrameReader.isValidFrame(byteRead, header.version, frameHeaderSize, false)) {
                            if (header.version != 4 || !FrameReader.isValidFrame(byteRead, 4, frameHeaderSize, true)) {
                                int version = header.version;
                                StringBuilder builder = new StringBuilder();
                                Log2.error(com.applovin.exoplayer2.e.g.s_2.c("",
                                        "", builder, version, "", ""),
                                        builder.toString());
                                metadata = null;
                                break parseTag;
                            }
                        } else {
                            unsignedIntSizes = false;
                        }
                        // Frames are read while a whole frame header still fits. Null results are
                        // left out of the list.
                        while (byteRead.limit - byteRead.position >= frameHeaderSize) {
                            ParcelableLabel frame = FrameReader.readFrame(header.version, byteRead, unsignedIntSizes, frameHeaderSize, options);
                            if (frame != null) {
                                frames.add(frame);
                            }
                        }
                        metadata = new TagMetadata(frames);
                    } else {
                        metadata = null;
                    }
                } else {
                    ((DefaultExtractorInput) input).skipFully(frameSize, false);
                }
            }
            // Added for every tag seen, parsed or skipped, so the final skip passes over all of
            // them.
            totalSize += tagLength;
        }

        // Resetting first makes the skip start from where peeking began, leaving the input just
        // past the last tag found.
        input.resetPeekPosition();
        ((DefaultExtractorInput) input).skipFully(totalSize, false);
        return metadata;
    }

    @Override
    public final void onFailure(Throwable th) {
        ((AdLoadPipeline) target).settings.setLoading(false);
    }

    @Override
    public final void onResult(Object obj, ApiKey apiKey) {
        PlayerStateHolder sessionEvent = (PlayerStateHolder) obj;
    }

    /**
     * The generic throwable type lets a checked exception escape accept without wrapping. The cast
     * is unchecked, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th)
            throws T {
        throw (T) th;
    }
}
