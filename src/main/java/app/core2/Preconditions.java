/*
 * Gathers argument, index, state and null checks that throw standard exceptions with formatted
 * messages, together with small parsers for media data read through ByteReader, BitReader and
 * PeekableInput. The position checks share badPositionMessage, which either builds the text for a
 * failing bound or throws for a negative size. parseAdtsHeader reads a bit-packed header and looks
 * up SAMPLE_RATES. parseSeekTable reads fixed-size points, and writeAdtsHeader fills a 7-byte
 * header that parseAdtsHeader can read back. The class holds no mutable state, so calls need no
 * order.
 */
package app.core2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

import javax.annotation.CheckForNull;

@Deprecated
public final class Preconditions {

    /**
     * Indexed by the 4-bit field in parseAdtsHeader: entry 13 serves the 44100 case, and entries 0
     * to 13 serve the 48000 case.
     */
    public static final int[] SAMPLE_RATES = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    /**
     * An index from 0 to size - 1 is returned unchanged. Otherwise the message covers either a
     * negative index or an index at or past size. A non-negative index with a negative size throws
     * IllegalArgumentException instead.
     */
    public static int checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String prefix = stringtable.MessageBuilder.build("", "");

        String message;
        if (index >= 0) {
            if (size < 0) {
                String sizeMessage = androidx.appcompat.widget.c0_2.a("", "",
                        new StringBuilder(), size);
                throw new IllegalArgumentException(sizeMessage);
            }
            Object[] args = new Object[]{prefix, index, size};

            message = MessageFormatter.format(
                    stringtable.MessageBuilder.build("", ""),
                    args
            );
        } else {
            Object[] args = new Object[]{prefix, index};

            message = MessageFormatter.format(
                    stringtable.MessageBuilder.build("", ""),
                    args
            );
        }

        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Passes null options when ignoreDecodeErrors is true and TagOptions.DEFAULT otherwise; a null
     * result or an empty tracks array both yield null.
     */
    public static TagMetadata parseAudioTrack(
            PeekableInput input,
            boolean ignoreDecodeErrors) throws IOException {

        TagOptions callback;
        if (ignoreDecodeErrors) {
            callback = null;
        } else {
            callback = TagOptions.DEFAULT;
        }

        TagMetadata metadata =
                new Id3TagReader()
                        .readTag(input, callback);

        if (metadata == null ||
                metadata.tracks.length == 0) {
            return null;
        }

        return metadata;
    }

    /**
     * Each readBits call consumes the next bits, so the reads must keep this exact order. The
     * frame size is the payload length plus the header size, plus 2 when the 16-bit sync word is
     * 0xAC41.
     */
    public static AdtsHeader parseAdtsHeader(BitReader bits) {
        int syncWord = bits.readBits(16);

        int payloadLength = bits.readBits(16);
        int headerSize;

        // A 16-bit length of 0xFFFF escapes to a 24-bit length and a 7-byte header. For example,
        // sync 0xAC41 with length 100 gives 100 + 4 + 2 = 106.
        if (payloadLength == 0xFFFF) {
            headerSize = 7;
            payloadLength = bits.readBits(24);
        } else {
            headerSize = 4;
        }

        int frameSize =
                payloadLength + headerSize
                        + (syncWord == 0xAC41 ? 2 : 0);

        int profile = bits.readBits(2);

        // Profile 3 is followed by 2-bit groups that repeat while the next bit is set; they are
        // read only to advance.
        if (profile == 3) {
            do {
                bits.readBits(2);
            } while (bits.readBit());
        }

        int sampleRateIndexHint = bits.readBits(10);

        // Short-circuiting reads the 3-bit field only when the preceding bit is set, and skips the
        // 2 bits only when that field is positive.
        if (bits.readBit() &&
                bits.readBits(3) > 0) {

            bits.skipBits(2);
        }

        // A single bit chooses between 48000 and 44100.
        int sampleRate =
                (1 == (bits.readBit() ? 1 : 0))
                        ? 48000
                        : 44100;

        int samplingFrequency =
                bits.readBits(4);

        int sampleRateIndex;

        // 44100 takes a table value only for field 13. Other 44100 fields, and 48000 fields of 14
        // or 15, leave 0.
        if ((sampleRate == 44100) && (samplingFrequency == 13)) {
            sampleRateIndex = SAMPLE_RATES[13];
        } else {
            sampleRateIndex = 0;

            if (sampleRate == 48000 &&
                    samplingFrequency < 14) {

                sampleRateIndex =
                        SAMPLE_RATES[samplingFrequency];

                // For 48000, some field values are raised by one depending on the 10-bit hint mod
                // 5; mod 0 never adjusts. For example, hint 7 gives mod 2, so field 8 turns 800
                // into 801.
                int mod = sampleRateIndexHint % 5;

                if (mod == 1) {
                    if (samplingFrequency == 3 ||
                            samplingFrequency == 8) {

                        sampleRateIndex++;
                    }
                } else if (mod == 2) {
                    if ((samplingFrequency == 8) ||
                            (samplingFrequency == 11)) {

                        sampleRateIndex++;
                    }
                } else if (mod == 3) {
                    if ((samplingFrequency == 3) ||
                            (samplingFrequency == 8)) {

                        sampleRateIndex++;
                    }
                } else if (mod == 4) {
                    if (samplingFrequency == 3 ||
                            samplingFrequency == 8 ||
                            samplingFrequency == 11) {

                        sampleRateIndex++;
                    }
                }
            }
        }

        return new AdtsHeader(
                sampleRate,
                frameSize,
                sampleRateIndex
        );
    }

    /**
     * Skips one byte, reads a 24-bit table length, then reads up to length / 18 points, each a
     * sample number and an offset followed by 2 skipped bytes.
     */
    public static SeekTable2 parseSeekTable(ByteReader data) {
        data.skipBytes(1);

        int seekTableLength = data.readUnsignedInt24();
        // The table end is computed before reading, so the position can be set there afterwards
        // whatever was consumed.
        long offset = data.position + (long) seekTableLength;
        // Each seek point takes 18 bytes.
        int seekPointCount = seekTableLength / 18;

        long[] pointSampleNumbers = new long[seekPointCount];
        long[] pointOffsets = new long[seekPointCount];

        for (int i = 0; i < seekPointCount; i++) {
            long sampleNumber = data.readLong();

            // A sample number of -1 ends the table early, and both arrays are trimmed to the
            // points read so far.
            if (sampleNumber == -1L) {
                pointSampleNumbers =
                        Arrays.copyOf(pointSampleNumbers, i);

                pointOffsets =
                        Arrays.copyOf(pointOffsets, i);

                break;
            }

            pointSampleNumbers[i] = sampleNumber;
            pointOffsets[i] = data.readLong();
            data.skipBytes(2);
        }

        // Skips whatever remains, whether after an early stop or a length not divisible by 18; for
        // example, length 40 holds two points and 4 spare bytes.
        data.skipBytes((int) (offset - data.position));

        return new SeekTable2(
                pointSampleNumbers,
                pointOffsets
        );
    }

    /**
     * After buffer.reset(7), writes the fixed bytes AC 40 FF FF and then frameLength as a 24-bit
     * big-endian value, dropping higher bits. For example, 0x012345 gives 01 23 45.
     */
    public static void writeAdtsHeader(
            int frameLength,
            ByteReader buffer) {

        buffer.reset(7);

        byte[] data = buffer.data;

        data[0] = (byte) 0xAC;
        data[1] = (byte) 0x40;
        data[2] = (byte) 0xFF;
        data[3] = (byte) 0xFF;
        data[4] = (byte) ((frameLength >> 16) & 0xFF);
        data[5] = (byte) ((frameLength >> 8) & 0xFF);
        data[6] = (byte) (frameLength & 0xFF);
    }

    /**
     * Accepts 0 <= start <= end <= size. On failure, the message describes start if start is out
     * of range, else end if end is out of range, else the reversed order.
     */
    public static void checkPositionIndexes(
            int start,
            int end,
            int size) {

        if (start < 0 || end < start || end > size) {

            String message;

            if (start < 0 || start > size) {
                message =
                        badPositionMessage(
                                start,
                                size,
                                stringtable.MessageBuilder.build("", "")
                        );
            } else if (end < 0 || end > size) {
                message =
                        badPositionMessage(
                                end,
                                size,
                                stringtable.MessageBuilder.build("", "")
                        );
            } else {
                Object[] args = new Object[]{end, start};

                message = MessageFormatter.format(
                        stringtable.MessageBuilder.build("", ""),
                        args
                );
            }

            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Returns, rather than throws, the text for a bad position: one form for a negative index and
     * another that includes size. A negative size with a non-negative index throws
     * IllegalArgumentException at once.
     */
    public static String badPositionMessage(
            int index,
            int size,
            String prefix) {

        if (index < 0) {
            Object[] args = new Object[]{prefix, index};
            return MessageFormatter.format(
                    stringtable.MessageBuilder.build("", ""),
                    args
            );
        } else if (size < 0) {
            throw new IllegalArgumentException(
                    androidx.appcompat.widget.c0_2.a("", "",
                            new StringBuilder(), size)
            );
        } else {
            Object[] args =
                    new Object[]{prefix, index, size};

            return MessageFormatter.format(
                    stringtable.MessageBuilder.build("", ""),
                    args
            );
        }
    }

    /**
     * Unlike element indices, a position may equal size, so 0 through size are accepted.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(
                    badPositionMessage(
                            index,
                            size,
                            stringtable.MessageBuilder.build("", "")
                    )
            );
        }
        return index;
    }

    public static final IdSupplier EMPTY_FLAG =
            new IdSupplier(0);

    public static final IdSupplier EMPTY_MARKER =
            new IdSupplier(1);

    /**
     * Failure is reported as the checked ConfigException, which callers must declare or catch.
     */
    public static void checkArgument(boolean condition, String errorMessage) throws ConfigException {
        if (!condition) {
            throw new ConfigException(errorMessage);
        }
    }

    /** The reference, or a NullPointerException when a provider handed in none. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * errorMessage is cast to String only when the check fails, so callers pass a String or null.
     */
    public static void checkArgumentWithMessage(
            boolean expression,
            @CheckForNull Object errorMessage) {

        if (!expression) {
            throw new IllegalArgumentException(
                    (String) errorMessage
            );
        }
    }

    public static void checkStateWithMessage(
            boolean expression,
            @CheckForNull Object errorMessage) {

        if (!expression) {
            throw new IllegalStateException(
                    (String) errorMessage
            );
        }
    }

    /**
     * Objects.requireNonNull throws NullPointerException carrying the message, and otherwise the
     * same object is returned.
     */
    public static Object requireNonNullWithMessage(
            @CheckForNull Object obj,
            @CheckForNull Object errorMessage) {

        Objects.requireNonNull(
                obj,
                (String) errorMessage
        );
        return obj;
    }

    /**
     * The template is formatted only when obj is null, so a passing check does no formatting work.
     */
    public static Object checkNotNullWithFormat(
            @CheckForNull Object obj,
            String template,
            @CheckForNull Object arg) {

        if (obj == null) {
            throw new NullPointerException(
                    MessageFormatter.format(template, arg)
            );
        }
        return obj;
    }
}
